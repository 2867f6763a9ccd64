/*
 * Forwards a tap on an attribute value tag to the SkuAttrAdapter listener, when one is set, with
 * the attribute row position and the value's index within that row.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

/**
 * 选择sku属性的key
 */
class SkuValueClickListener implements View.OnClickListener {

	final int groupPosition;
	final int itemPosition;
	final SkuAttrAdapter adapter;

	SkuValueClickListener(SkuAttrAdapter adapter, int groupPosition,
						  int itemPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.itemPosition = itemPosition;
	}

	@Override
	public void onClick(View v) {

		if (adapter.listener != null) {
			adapter.listener.onAttrClick(v, groupPosition, itemPosition);
		}
	}
}
