/*
 * Increases the quantity in numberText by one while it is below the limit read from maxNumText,
 * otherwise shows a toast; both values are parsed from text on every click.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class QuantityPlusListener implements View.OnClickListener {

    final RefundMoneyServiceEditActivity activity;

    QuantityPlusListener(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        int num = Integer.parseInt(activity.numberText.getText().toString());
        if (num < Integer.parseInt(activity.maxNumText.getText().toString())) {
            num += 1;
            activity.numberText.setText(num + "");
        } else {
            ToastUtils.show(activity.context, "已经是最大的数量,不能增加!");
        }
    }
}
