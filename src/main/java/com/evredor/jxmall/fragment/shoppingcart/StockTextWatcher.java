/*
 * Caps the number field at currentModel's stock while the user types, acting only in
 * onTextChanged.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.text.Editable;
import android.text.TextWatcher;

import com.evredor.sdk.util.ToastUtils;

/**
 * CartFragment 库存文本变化监听器
 */
class StockTextWatcher implements TextWatcher {
    final CartFragment fragment;

    StockTextWatcher(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable edit = fragment.numberEditText.getText();
        if (edit.toString().length() != 0) {
            // With stock "100", typing "120" shows a toast, resets the text to "100" and moves the
            // cursor to the end at index 3; setText fires this watcher again, but 100 is not above
            // 100, so it stops there.
            if (Double.parseDouble(edit.toString()) > Integer.parseInt(fragment.currentModel.getStock())) {
                ToastUtils.show(fragment.getActivity(), "库存不足");
                fragment.numberEditText.setText(fragment.currentModel.getStock());
                fragment.numberEditText.setSelection(fragment.currentModel.getStock().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
