/*
 * Reports a tap on an accessory row's attribute tag as a primary click with the row position to
 * the FreeCombinationAdapter's action listener, when one is set.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

/**
 * 添加配件上的商品属性
 */
class DetailTagClickListener implements View.OnClickListener {

	final FreeCombinationAdapter adapter;
	final int position;

	DetailTagClickListener(FreeCombinationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onPrimaryClick(v, position);
		}
	}
}
