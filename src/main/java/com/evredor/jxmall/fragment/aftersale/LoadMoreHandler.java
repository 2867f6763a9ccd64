/*
 * Asks the fragment for the next page when the frame wants more rows. It loads complaints for
 * refundType -1 and after-sale services otherwise, passing false so pageIndex is kept.
 */
package com.evredor.jxmall.fragment.aftersale;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class LoadMoreHandler implements OnLoadMoreListener {

    final RefundListFragment fragment;

    LoadMoreHandler(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        if (fragment.refundType == -1) {
            fragment.loadComplaints(false);
        } else {
            fragment.loadAfterSales(false);
        }
    }
}
