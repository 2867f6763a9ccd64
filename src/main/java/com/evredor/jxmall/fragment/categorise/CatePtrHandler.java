/*
 * Turns pull-to-refresh off for the brand area: checkCanDoRefresh always returns false, and a
 * refresh that begins anyway is completed at once without loading data.
 */
package com.evredor.jxmall.fragment.categorise;

import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class CatePtrHandler extends PtrDefaultHandler {

    final CateFragment fragment;

    CatePtrHandler(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.ptrLayout.refreshComplete();
    }
}
