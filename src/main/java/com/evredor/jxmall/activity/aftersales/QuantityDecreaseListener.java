/*
 * Lowers the quantity shown in numberText by one and stores it on afterSaleModel as a string,
 * stopping at 1.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class QuantityDecreaseListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    QuantityDecreaseListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = Integer.parseInt(activity.numberText.getText().toString());
        // At 1 only a toast appears; at 3 the text becomes "2" and setAfterServiceNum receives
        // "2".
        if (i == 1) {
            ToastUtils.show(activity.context, "已经是最小的数量,不能减少!");
        } else {
            i--;
            activity.numberText.setText(i + "");
            activity.afterSaleModel.setAfterServiceNum(String.valueOf(i));
        }
    }
}
