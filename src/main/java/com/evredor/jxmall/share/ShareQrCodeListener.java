/*
 * Opens ShareQRActivity with the dialog's share data under the "shareData" extra, then closes the
 * dialog; it makes no install check.
 */
package com.evredor.jxmall.share;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.common.ShareQRActivity;

class ShareQrCodeListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareQrCodeListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        //打开二维码分享页面
        Intent intent = new Intent(dialog.activity, ShareQRActivity.class);
        intent.putExtra("shareData", dialog.shareData);
        dialog.activity.startActivity(intent);
        dialog.dismiss();
    }
}
