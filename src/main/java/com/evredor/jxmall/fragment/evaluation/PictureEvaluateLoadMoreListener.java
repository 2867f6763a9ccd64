/*
 * Pull-up load-more hook that requests the current page without resetting it, so the callback
 * appends results to the rows already shown.
 */
package com.evredor.jxmall.fragment.evaluation;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class PictureEvaluateLoadMoreListener implements OnLoadMoreListener {

    final PictureEvaluateFragment fragment;

    PictureEvaluateLoadMoreListener( PictureEvaluateFragment pictureEvaluateFragment ) {
        this.fragment = pictureEvaluateFragment;
    }

    @Override
    public void loadMore() {
        this.fragment.requestData(false);
    }
}
