package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.loadmore.h;

/**
 * Requests the current page without clearing the already loaded coupons.
 */
class UnUsedCouponLoadMoreListener implements h {

    final UnUsedCouponFragment fragment;

    UnUsedCouponLoadMoreListener(UnUsedCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a()
    {
        fragment.loadData(false);
    }
}
