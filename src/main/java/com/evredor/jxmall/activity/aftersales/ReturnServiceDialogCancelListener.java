/*
 * Closes reasonDialog on the return edit screen when its view is tapped, without reading or
 * storing a selection.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ReturnServiceDialogCancelListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    ReturnServiceDialogCancelListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonDialog.dismiss();
    }
}
