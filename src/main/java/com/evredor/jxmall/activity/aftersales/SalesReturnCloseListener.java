/*
 * Closes SalesReturnServiceEditActivity on click, dropping anything entered in the return form.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class SalesReturnCloseListener implements View.OnClickListener {

    final SalesReturnServiceEditActivity activity;

    SalesReturnCloseListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
