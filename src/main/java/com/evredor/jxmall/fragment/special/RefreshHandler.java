package com.evredor.jxmall.fragment.special;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.b_2;

/**
 * Pull-to-refresh handler for SpecialFragment.
 */
class RefreshHandler extends b_2 {
    final SpecialFragment fragment;

    RefreshHandler(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Re-fetches the index through fragment.unregisterCallback().
     */
    @Override
    public void a(PtrFrameLayout frame) {
        fragment.unregisterCallback();
    }
}
