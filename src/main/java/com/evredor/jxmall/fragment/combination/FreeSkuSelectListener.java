/*
 * Forwards a tap on an attribute value to FreeSKUFragment.onSpecSelected with the group index and
 * the value's index within it; the tapped view is unused.
 */
package com.evredor.jxmall.fragment.combination;

import android.view.View;

import com.evredor.jxmall.adapter.detail.SkuAttrAdapter;

class FreeSkuSelectListener implements SkuAttrAdapter.SkuAttrClickListener {
    final FreeSKUFragment fragment;

    FreeSkuSelectListener(FreeSKUFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAttrClick(View view, int group, int child) {
        fragment.onSpecSelected(group, child);
    }
}
