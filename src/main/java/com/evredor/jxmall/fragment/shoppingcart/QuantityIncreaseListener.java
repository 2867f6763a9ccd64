/*
 * Raises the count typed in the quantity dialog's numberEditText by one, using
 * fragment.currentModel, set by onNumClick, for the stock limit. An empty field becomes "1", and
 * the cursor is moved to the end afterwards.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.text.Selection;
import android.view.View;

import com.evredor.sdk.util.ToastUtils;

/**
 * 功   能：数量加号按钮点击监听
 */
class QuantityIncreaseListener implements View.OnClickListener {

    final CartFragment fragment;

    QuantityIncreaseListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.numberEditText.getText().toString() != null && fragment.numberEditText.getText().toString().length() > 0) {
            int num = Integer.parseInt(fragment.numberEditText.getText().toString());
            // Only an exact match with stock stops the increase: with stock 5, "5" stays "5" while
            // "4" becomes "5".
            if (num == (Integer.parseInt(fragment.currentModel.getStock()))) {
                ToastUtils.show(fragment.getActivity(), "库存不足,不能再加了");
                fragment.numberEditText.setText("" + num);
            } else {
                num = num + 1;
                fragment.numberEditText.setText("" + num);
            }
        } else {
            fragment.numberEditText.setText("" + "1");
        }
        Selection.setSelection(fragment.numberEditText.getEditableText(),
                fragment.numberEditText.getText().toString().length());
    }
}
