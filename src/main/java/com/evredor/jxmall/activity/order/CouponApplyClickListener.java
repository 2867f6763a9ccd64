/*
 * Sends the coupon number typed in the given field to the order screen's price check, and shows a
 * prompt instead when the field is empty.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;
import android.widget.EditText;

import com.evredor.sdk.util.ToastUtils;

class CouponApplyClickListener implements View.OnClickListener {
    final OrderActivity activity;
    final EditText editText;
    CouponApplyClickListener(OrderActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Only empty text, length 0, is rejected here; everything else is passed on unchanged.
        if (editText.getText().toString().length() > 0) {
            activity.checkOrderPrice(editText.getText().toString());
        } else {
            ToastUtils.show(activity, "请输入优惠券编号");
        }
    }
}
