/*
 * Follows share-progress events for a ShareService: it shows the service's progress dialog when a
 * share starts, and on success, error or cancel it closes the dialog and shows a toast. It reads
 * the dialog and context fields of the service it was built with only when an event arrives, so
 * those fields just need to be set before a share starts.
 */
package com.evredor.jxmall.service;

import android.content.Context;

import com.evredor.sdk.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

class ShareListener implements UMShareListener {

    /**
     * The owning service, whose dialog and context every callback uses.
     */
    final ShareService shareService;

    ShareListener(ShareService shareService) {
        this.shareService = shareService;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        SocializeUtils.safeShowDialog(shareService.mProgressDialog);

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showToast(shareService.mContext, "分享成功");
        SocializeUtils.safeCloseDialog(shareService.mProgressDialog);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        SocializeUtils.safeCloseDialog(shareService.mProgressDialog);
        // The error message is appended after spaces, and a null message from the throwable shows
        // as the text null.
        ToastUtils.showToast(shareService.mContext, "分享失败" + "   " + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(shareService.mProgressDialog);
        ToastUtils.showToast(shareService.mContext, "取消分享");
    }
}
