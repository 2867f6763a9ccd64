/*
 * Asks CateFragment for the next brand page without a refresh, so the reply is appended to the
 * brands already shown.
 */
package com.evredor.jxmall.fragment.categorise;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class CateLoadMoreListener implements OnLoadMoreListener {

    final CateFragment fragment;

    CateLoadMoreListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loadBrands(false);
    }
}
