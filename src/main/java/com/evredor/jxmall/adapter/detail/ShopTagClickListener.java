/*
 * Forwards a tap on the main product's attribute tag to the adapter's main listener, always with
 * position 0, which is the main product's row.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

/**
 * 主商品属性Tag点击事件
 */
class ShopTagClickListener implements View.OnClickListener {

	final FreeCombinationAdapter adapter;

	ShopTagClickListener(FreeCombinationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.mainListener != null) {
			adapter.mainListener.onMainClick(v, 0);
		}
	}
}
