/*
 * Pull-down refresh hook that restarts paging from the first page.
 */
package com.evredor.jxmall.fragment.evaluation;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

// 设置下拉刷新Handler
class AllEvaluateRefreshHandler extends PtrDefaultHandler {

    final AllEvaluateFragment fragment;

    AllEvaluateRefreshHandler( AllEvaluateFragment allEvaluateFragment ) {
        this.fragment = allEvaluateFragment;
    }

    @Override
    public void onRefreshBegin( PtrFrameLayout ptrframe ) {
        // Clears the local rows before the request; requestData(true) then resets page to 1 a
        // second time.
        this.fragment.page = 1;
        this.fragment.evaluationList.clear();
        this.fragment.requestData(true);
    }
}
