package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.loadmore.h;

/**
 * Requests the current page without clearing the already loaded coupons.
 */
class UsedCouponLoadMoreListener
    implements h
{

    final UsedCouponFragment fragment;

    UsedCouponLoadMoreListener(UsedCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a()
    {
        fragment.loadData(false);
    }
}
