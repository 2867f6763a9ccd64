/*
 * Pull-to-refresh handler for SpecialFragment's frame; starting a refresh sends the index request
 * again through the fragment.
 */
package com.evredor.jxmall.fragment.special;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class RefreshHandler extends PtrDefaultHandler {
    final SpecialFragment fragment;

    RefreshHandler(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.unregisterCallback();
    }
}
