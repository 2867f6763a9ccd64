/*
 * Reports a tap on an accessory row's checkbox as a secondary click with the row position to the
 * adapter's action listener, read at click time; with no listener, nothing happens.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

/**
 * 添加配件单选框选择事件 在adapter中
 */
class DetailSelectClickListener implements View.OnClickListener {

	final FreeCombinationAdapter adapter;
	final int position;

	DetailSelectClickListener(FreeCombinationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onSecondaryClick(v, position);
		}
	}
}
