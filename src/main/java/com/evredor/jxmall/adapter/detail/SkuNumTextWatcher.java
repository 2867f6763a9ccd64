/*
 * Checks each edit of the quantity field against the product's stock. It stores the parsed value
 * into the adapter's quantity, or removes the last typed character when the value exceeds stock.
 */
package com.evredor.jxmall.adapter.detail;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.evredor.sdk.util.ToastUtils;

/**
 * 数量输入 动态变化的监听器
 */
class SkuNumTextWatcher implements TextWatcher {

	final SkuAttrAdapter adapter;

	SkuNumTextWatcher(SkuAttrAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field through adapter.numHolder rather than s; an empty field sets quantity to
		// 0.
		Editable editable = adapter.numHolder.getNumberInput().getText();
		if (editable.toString().length() == 0) {
			adapter.quantity = 0;
			return;
		}
		try {
			int number = Integer.parseInt(editable.toString());
			if (number > Integer.parseInt(adapter.detail.getStock())) {
				ToastUtils.show(adapter.context, "库存不足");
				// Drops the character before the cursor: with stock 50, typing 9 after "5" gives
				// "59", which becomes "5" with the cursor at 1; that setText runs this watcher
				// again, which stores 5.
				int selEndIndex = Selection.getSelectionEnd(editable);
				String str = editable.toString();
				String newStr = str.substring(0, selEndIndex - 1);
				adapter.numHolder.getNumberInput().setText(newStr);
				Selection.setSelection(adapter.numHolder.getNumberInput().getText(), selEndIndex - 1);
			} else {
				adapter.quantity = number;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(adapter.context, "输入有误");
		}
	}

	@Override
	public void afterTextChanged(Editable s) {}
}
