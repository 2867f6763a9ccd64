package com.evredor.jxmall.activity.aftersales;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed description in the return form's model; the arbitration form reads its field
 * when it submits.
 */
class DescriptionTextWatcher implements TextWatcher {

    final SalesReturnServiceEditActivity activity;

    DescriptionTextWatcher(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    DescriptionTextWatcher(InitiatArbitrationActivity activity) {
        this.activity = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity != null) {
            activity.afterSaleModel.setDescription(s.toString());
        }
    }
}
