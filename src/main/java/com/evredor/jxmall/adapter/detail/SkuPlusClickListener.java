/*
 * Raises the quantity by one on a plus tap, capping it at the detail's stock when a detail is
 * present and leaving it uncapped otherwise.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

/**
 * sku加法事件
 */
class SkuPlusClickListener implements View.OnClickListener {

	final SkuAttrAdapter adapter;
	final SkuAttrAdapter.SkuNumViewHolder holder;

	SkuPlusClickListener(SkuAttrAdapter adapter, SkuAttrAdapter.SkuNumViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		String text = holder.getNumberInput().getText().toString();
		// An empty field makes the tap a no-op.
		if (text.isEmpty()) {
			return;
		}
		int num = Integer.valueOf(text);
		if (adapter.detail != null) {
			// At or above stock, for example text "5" with stock 5, num stays 5 and only the toast
			// shows; the field is still rewritten with the same value below.
			if (num >= Integer.parseInt(adapter.detail.getStock())) {
				ToastUtils.show(adapter.context, "库存不足,不能在加了");
			} else {
				adapter.quantity = ++num;
			}
		} else {
			adapter.quantity = ++num;
		}

		holder.getNumberInput().setText(String.valueOf(num));
	}
}
