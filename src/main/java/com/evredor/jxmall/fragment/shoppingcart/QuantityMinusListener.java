/*
 * Decreases the quantity in the number dialog's field by one, never below 1, and keeps the cursor
 * at the end of the text.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.text.Selection;
import android.view.View;

import com.evredor.sdk.util.ToastUtils;

/**
 * CartFragment 数量减按钮监听器
 */
class QuantityMinusListener implements View.OnClickListener {
    final CartFragment fragment;

    QuantityMinusListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.numberEditText.getText().toString() != null && fragment.numberEditText.getText().toString().length() > 0) {
            int selectNumber = Integer.parseInt(fragment.numberEditText.getText().toString());
            // At 1 it shows a toast and returns early, leaving the text and cursor as they are;
            // "5" becomes "4".
            if (selectNumber == 1) {
                ToastUtils.show(fragment.getActivity(), "不能再减了");
                return;
            } else {
                fragment.numberEditText.setText("" + (selectNumber - 1));
            }
        } else {
            // An empty field is filled with 1 instead of being decremented.
            fragment.numberEditText.setText("1");
        }
        Selection.setSelection(fragment.numberEditText.getEditableText(), fragment.numberEditText.getText().toString().length());
    }
}
