/*
 * Lowers the quantity by one on a minus tap, parsing the number field and refusing to go below 1,
 * with a toast when it would.
 */
package com.evredor.jxmall.adapter.detail;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

/**
 * 数量减少事件
 */
class SkuMinusClickListener implements View.OnClickListener {

	final SkuAttrAdapter adapter;
	final SkuAttrAdapter.SkuNumViewHolder holder;

	SkuMinusClickListener(SkuAttrAdapter adapter, SkuAttrAdapter.SkuNumViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The input normally holds an integer; anything else counts as below 1.
		int num;
		try {
			num = Integer.valueOf(holder.getNumberInput().getText().toString());
		} catch (NumberFormatException e) {
			num = 0;
		}
		// For example, "3" becomes 2 in both quantity and the field, while "1", empty or
		// non-numeric text only shows the toast.
		if (num < 2) {
			ToastUtils.show(adapter.context, "不能再减了");
		} else {
			adapter.quantity = --num;
			holder.getNumberInput().setText(String.valueOf(num));
		}
	}
}
