/*
 * Forwards a tap on an attribute value in the product SKU sheet to SkuFragment.onSpecSelected with
 * the group index and the value's index within it; the tapped view is unused.
 */
package com.evredor.jxmall.fragment.combination;

import android.view.View;

import com.evredor.jxmall.adapter.detail.SkuAttrAdapter;

class SkuSelectListener implements SkuAttrAdapter.SkuAttrClickListener {
    final SkuFragment fragment;

    SkuSelectListener(SkuFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAttrClick(View view, int group, int child) {
        fragment.onSpecSelected(group, child);
    }
}
