package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.loadmore.h;

/**
 * Requests the current page without clearing the already loaded coupons.
 */
class ExpireCouponLoadMoreListener
    implements h
{

    final ExpireCouponFragment fragment;

    ExpireCouponLoadMoreListener(ExpireCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a()
    {
        fragment.loadData(false);
    }
}
