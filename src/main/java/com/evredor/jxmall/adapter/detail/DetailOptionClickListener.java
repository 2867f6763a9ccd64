/*
 * Reports a click on an accessory row's layout to the FreeCombinationAdapter's action listener as
 * a tertiary click with the row position, and drops it when no action listener is set.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

/**
 * 添加配件商品列表点击事件 在adapter中
 */
class DetailOptionClickListener implements View.OnClickListener {

	final FreeCombinationAdapter adapter;
	final int position;

	DetailOptionClickListener(FreeCombinationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onTertiaryClick(v, position);
		}
	}
}
