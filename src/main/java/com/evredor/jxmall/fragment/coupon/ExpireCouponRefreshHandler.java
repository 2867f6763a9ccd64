package com.evredor.jxmall.fragment.coupon;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.b_2;

/**
 * Registered as the frame's handler. Each trigger reloads from the first page.
 */
class ExpireCouponRefreshHandler extends b_2
{

    final ExpireCouponFragment fragment;

    ExpireCouponRefreshHandler(ExpireCouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(PtrFrameLayout frame)
    {
        fragment.loadData(true);
    }
}
