/*
 * Copies the share URL held by the dialog to the clipboard, then shows a toast confirming the
 * copy.
 */
package com.evredor.jxmall.share;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class CopyLinkListener implements View.OnClickListener {
    final ShareDialog dialog;

    CopyLinkListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        //复制分享链接
        ClipboardManager clipboard = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // shareData is set only by ShareDialog.showShare, so the URL is the one from the last
        // showShare call.
        clipboard.setText(dialog.shareData.getUrl());
        ToastUtils.show(dialog.activity, "链接已复制成功");

    }
}
