/*
 * Connects the pull-to-refresh layout to the fragment: when a pull begins, it asks HomeFragment to
 * reload the home data through loadHomeData.
 */
package com.evredor.jxmall.fragment.home;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class PtrRefreshHandler extends PtrDefaultHandler {

    final HomeFragment fragment;

    PtrRefreshHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.loadHomeData();
    }
}
