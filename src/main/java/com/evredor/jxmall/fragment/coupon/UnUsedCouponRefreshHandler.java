package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.b_2;

/**
 * Registered as the frame's handler. Each trigger reloads from the first page.
 */
class UnUsedCouponRefreshHandler extends b_2
{

    final UnUsedCouponFragment fragment;

    UnUsedCouponRefreshHandler(UnUsedCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(PtrFrameLayout frame)
    {
        fragment.loadData(true);
    }
}
