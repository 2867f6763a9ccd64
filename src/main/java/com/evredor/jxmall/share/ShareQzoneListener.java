/*
 * Shares the dialog's data as QQZONE through a new ShareService with the dialog's callback, then
 * closes the dialog. If QQ is missing, it shows an install toast instead.
 */
package com.evredor.jxmall.share;

import android.view.View;

import com.evredor.jxmall.service.ShareService;
import com.evredor.sdk.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareQzoneListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareQzoneListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the same SHARE_MEDIA.QQ install check as the QQ button.
        if (UMShareAPI.get(dialog.activity).isInstall(dialog.activity, SHARE_MEDIA.QQ)) {
            new ShareService(dialog.activity).share(dialog.activity, ShareService.Type.QQZONE, dialog.shareData, dialog.shareCallback);
            dialog.dismiss();
        } else {
            ToastUtils.show(dialog.activity, "请安装QQ客户端");
        }
    }
}
