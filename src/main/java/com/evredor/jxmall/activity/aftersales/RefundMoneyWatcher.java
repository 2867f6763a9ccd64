/*
 * Keeps the refund amount in moneyEdit in money format and within the maximum. Each change is
 * first passed to TextUtil.formatMoneyInput; after it, a value above maxMoneyText is replaced by
 * that maximum with a toast.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.Editable;
import android.text.TextWatcher;

import com.evredor.sdk.util.TextUtil;
import com.evredor.sdk.util.ToastUtils;

class RefundMoneyWatcher implements TextWatcher {

    final RefundMoneyServiceEditActivity activity;

    RefundMoneyWatcher(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        TextUtil.formatMoneyInput(s, activity.moneyEdit);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lone "." is skipped because it can't be parsed as a number. With a maximum of 50.00,
        // typing 60 resets the field to "50.00" and puts the cursor at its end. The setText call
        // fires this watcher again, but the value then equals the maximum, so the check fails and
        // there is no further loop.
        if (s != null && s.toString().length() > 0 && !s.toString().trim().substring(0).equals(".") && Double.valueOf(s.toString()) > Double.valueOf(activity.maxMoneyText.getText().toString())){
            ToastUtils.show(activity.context, "您已经超出退款的最大金额了！");
            activity.moneyEdit.setText(activity.maxMoneyText.getText().toString());
            activity.moneyEdit.setSelection(activity.maxMoneyText.getText().toString().length());
        }

    }

}
