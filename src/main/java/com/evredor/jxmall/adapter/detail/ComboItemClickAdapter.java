/*
 * Forwards a click on the combo preview row to the preview adapter's listener, with the position
 * fixed at bind time; with no listener set, nothing happens.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

/**
 * 套餐预览页 点击事件
 */
class ComboItemClickAdapter implements View.OnClickListener {

	final ComboPreviewAdapter adapter;
	final int position;

	ComboItemClickAdapter(ComboPreviewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(v, position);
		}
	}
}
