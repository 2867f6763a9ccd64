/*
 * On pull-to-refresh, reloads page 1 of the tab's list: complaints for refundType -1 and
 * after-sale services for any other value, passing true so pageIndex resets to 1.
 */
package com.evredor.jxmall.fragment.aftersale;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class RefreshHandler extends PtrDefaultHandler {

    final RefundListFragment fragment;

    RefreshHandler(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (fragment.refundType == -1) {
            fragment.loadComplaints(true);
        } else {
            fragment.loadAfterSales(true);
        }
    }

}
