/*
 * Decreases the return quantity held as text in numberText by one, and refuses with a toast at 1;
 * the field is parsed on each click, so it must always contain an integer.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class QuantityMinusListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    QuantityMinusListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        int num = Integer.parseInt(activity.numberText.getText().toString());
        if (num == 1) {
            ToastUtils.show(activity.context, "已经是最小的数量,不能减少!");
        } else {
            num -= 1;
            activity.numberText.setText(num + "");
        }
    }
}
