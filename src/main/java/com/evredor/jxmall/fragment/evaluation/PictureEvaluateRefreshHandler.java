/*
 * Pull-down refresh hook. requestData(true) resets page to 1, and the callback clears
 * evaluationList only once the refresh succeeds, so the old rows stay in the list until then.
 */
package com.evredor.jxmall.fragment.evaluation;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

// 设置下拉刷新Handler
class PictureEvaluateRefreshHandler extends PtrDefaultHandler {
    final PictureEvaluateFragment fragment;

    PictureEvaluateRefreshHandler(PictureEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.requestData(true);
    }
}
