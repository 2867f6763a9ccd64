/*
 * Pull-up load-more hook that requests the current page without resetting it, so the callback
 * appends the results.
 */
package com.evredor.jxmall.fragment.evaluation;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class AllEvaluateLoadMoreListener implements OnLoadMoreListener {

    final AllEvaluateFragment fragment;

    AllEvaluateLoadMoreListener( AllEvaluateFragment allEvaluateFragment ) {
        this.fragment = allEvaluateFragment;
    }

    @Override
    public void loadMore() {
        this.fragment.requestData(false);
    }
}
