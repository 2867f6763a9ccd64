package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class StoreCategoryRefreshHandler extends PtrDefaultHandler {
    final StoreCategoriesFragment fragment;

    StoreCategoryRefreshHandler(StoreCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always returns false, so a drag never starts a pull-to-refresh on this frame, whatever the
     * content's scroll position.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.ptrFrame.refreshComplete();
    }
}
