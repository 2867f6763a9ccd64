/*
 * Closes the share dialog when tapped, without starting any share.
 */
package com.evredor.jxmall.share;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareCancelListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
