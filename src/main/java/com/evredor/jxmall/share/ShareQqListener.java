/*
 * When UMShareAPI reports the QQ client installed, the listener shares the dialog's data to QQ
 * through a new ShareService with the dialog's callback, then closes the dialog. Otherwise it
 * shows a toast asking the user to install QQ and leaves the dialog open.
 */
package com.evredor.jxmall.share;

import android.view.View;

import com.evredor.jxmall.service.ShareService;
import com.evredor.sdk.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareQqListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareQqListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if (UMShareAPI.get(dialog.activity).isInstall(dialog.activity, SHARE_MEDIA.QQ)) {
            // The data shared is whatever showShare last stored in the dialog.
            new ShareService(dialog.activity).share(dialog.activity, ShareService.Type.QQ, dialog.shareData, dialog.shareCallback);
            // Dismissed only after share has been given the data and callback.
            dialog.dismiss();
        } else {
            ToastUtils.show(dialog.activity, "请安装QQ客户端");
        }
    }
}
