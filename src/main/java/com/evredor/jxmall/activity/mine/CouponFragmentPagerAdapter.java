/*
 * Pager adapter that serves the coupon screen's fragments straight from the activity's fragments
 * list, so page order and count follow that list.
 */
package com.evredor.jxmall.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CouponFragmentPagerAdapter extends FragmentPagerAdapter {
    final CouponManagerActivity activity;

    CouponFragmentPagerAdapter(CouponManagerActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be within the list; the list must be filled before the pager asks for
        // pages.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
