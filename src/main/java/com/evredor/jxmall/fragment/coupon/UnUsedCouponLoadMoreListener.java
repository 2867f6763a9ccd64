/*
 * Turns the frame's load-more event into a non-refresh loadData call, which requests the
 * unused-coupon fragment's current page without resetting it.
 */
package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class UnUsedCouponLoadMoreListener implements OnLoadMoreListener {

    final UnUsedCouponFragment fragment;

    UnUsedCouponLoadMoreListener(UnUsedCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void loadMore()
    {
        fragment.loadData(false);
    }
}
