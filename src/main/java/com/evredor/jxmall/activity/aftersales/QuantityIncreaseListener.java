/*
 * Raises the quantity in numberText by one, up to the number shown in maxNumText, and stores it on
 * afterSaleModel as a string.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class QuantityIncreaseListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    QuantityIncreaseListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = Integer.parseInt(activity.numberText.getText().toString());
        // Both values are parsed from the views on each click: 2 with a maximum of 5 becomes 3,
        // while 5 with a maximum of 5 only shows a toast.
        if (i < Integer.parseInt(activity.maxNumText.getText().toString())) {
            i++;
            activity.numberText.setText(i + "");
            activity.afterSaleModel.setAfterServiceNum(String.valueOf(i));
        } else {
            ToastUtils.show(activity.context, "已经是最大的数量,不能增加!");
        }
    }
}
