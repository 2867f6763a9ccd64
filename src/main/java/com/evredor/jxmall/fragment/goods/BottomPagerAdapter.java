/*
 * Pager adapter that serves a DetailBottomFragment's pages straight from its fragments list, so
 * list order is page order and list size is the page count.
 */
package com.evredor.jxmall.fragment.goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class BottomPagerAdapter extends FragmentPagerAdapter {
    final DetailBottomFragment fragment;

    BottomPagerAdapter(DetailBottomFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for positions below getCount(), which is the same list's size.
        return fragment.fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }
}
