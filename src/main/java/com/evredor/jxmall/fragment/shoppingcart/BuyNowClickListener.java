/*
 * Validates the quantity typed in the fragment's number dialog and, when it is a positive integer,
 * closes the dialog and sends the new count to updateCartItem; otherwise it shows a toast.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

/**
 * CartFragment 数量对话框确认按钮监听器
 */
class BuyNowClickListener implements View.OnClickListener {
    final CartFragment fragment;

    BuyNowClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The text is parsed again on each use; "3" dismisses the dialog, stores "3" on
        // currentModel, then updates with quantity 3 at pendingPosition.
        if (fragment.numberEditText.getText().toString().length() > 0 && Integer.parseInt(fragment.numberEditText.getText().toString()) > 0) {
            fragment.numberDialog.dismiss();
            fragment.currentModel.setBuyNum(fragment.numberEditText.getText().toString());
            fragment.updateCartItem(fragment.currentModel, fragment.currentModel.getProductId(), fragment.currentModel.getAttrIds(), Integer.parseInt(fragment.numberEditText.getText().toString()), true, fragment.pendingPosition);
        } else if (fragment.numberEditText.getText().toString().length() > 0) {
            if (Integer.parseInt(fragment.numberEditText.getText().toString()) == 0) {
                ToastUtils.show(fragment.getActivity(), "购买数量不能为0");
            } else {
                // Reached for negative input such as "-2".
                ToastUtils.show(fragment.getActivity(), "请输入购买数量");
            }
        } else {
            ToastUtils.show(fragment.getActivity(), "请输入购买数量");
        }
    }
}
