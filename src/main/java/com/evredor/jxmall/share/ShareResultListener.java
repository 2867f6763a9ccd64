/*
 * Turns share callbacks into toasts. ShareDialog creates one instance and passes it with every
 * share, so these messages serve all targets.
 */
package com.evredor.jxmall.share;

import com.evredor.jxmall.service.ShareService;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.ToastUtils;

class ShareResultListener implements ShareService.ShareCallback {
    final ShareDialog dialog;

    ShareResultListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onStart() {
        // onStart checks a fixed package name: it shows the failure text when the package is
        // installed and the not-installed text when it is not, whatever the target.
        if (AppInstallChecker.isInstalled(dialog.activity, "com.tencent.mm")) {
            ToastUtils.show(dialog.activity, "分享失败");
        } else {
            ToastUtils.show(dialog.activity, "您未安装微信客户端");
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(dialog.activity, "分享成功");
    }

    @Override
    public void onFailure() {
        ToastUtils.show(dialog.activity, "分享失败");
    }
}
