/*
 * Keeps the refund amount field within the maximum shown in maxMoneyText. Each change is first
 * passed to TextUtil.formatMoneyInput together with moneyEdit. The resulting text is then compared
 * with the maximum and replaced by it when larger.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.Editable;
import android.text.TextWatcher;

import com.evredor.sdk.util.TextUtil;
import com.evredor.sdk.util.ToastUtils;

class RefundAmountWatcher implements TextWatcher {
    final SalesReturnServiceEditActivity activity;

    RefundAmountWatcher(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextUtil.formatMoneyInput(s, activity.moneyEdit);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text and a lone "." are skipped, because neither can be parsed by Double.valueOf.
        if (s != null && s.toString().length() > 0
                && !s.toString().trim().substring(0).equals(".")) {
            double result = Double.valueOf(s.toString());
            if (result > Double.valueOf(activity.maxMoneyText.getText().toString())) {
                ToastUtils.show(activity.context, "您已经超出退款的最大金额了！");
                // With a maximum of "100.00", typing 150 sets the field to "100.00" with the
                // cursor at index 6. setText runs this watcher again, and it stops there because
                // 100.00 is not larger.
                activity.moneyEdit.setText(activity.maxMoneyText.getText().toString());
                activity.moneyEdit.setSelection(activity.maxMoneyText.getText().toString().length());
            }
        }
    }
}
