/*
 * Closes reasonDialog when tapped, the same as ReturnServiceDialogCancelListener, and keeps no
 * choice from the wheel.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ReturnServiceDialogDismissListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    ReturnServiceDialogDismissListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
