/*
 * Turns a pull-down refresh on the frame into loadData(true), which resets the used-coupon
 * fragment to page 1 and shows its loading indicator.
 */
package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class UsedCouponRefreshHandler extends PtrDefaultHandler
{

    final UsedCouponFragment fragment;

    UsedCouponRefreshHandler(UsedCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        fragment.loadData(true);
    }
}
