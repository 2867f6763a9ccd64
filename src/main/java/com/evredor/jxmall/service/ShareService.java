/*
 * Shares a link or image to one of five social platforms through the Umeng share library. The
 * constructor keeps the context and creates a progress dialog. Each share that runs reports to one
 * ShareListener, which shows and closes that dialog and toasts the outcome. share maps the app's
 * platform enum to the library's media constant, then builds an image post with text for Sina, or
 * a web-link card for every other platform.
 */
package com.evredor.jxmall.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.ShareDataModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareService {

    public enum Type {QQ, QQZONE, WEIXIN, SINA, WXMOMENT}

    ProgressDialog mProgressDialog;
    Context mContext;

    /**
     * This initializer runs before the constructor body sets the dialog and context, which works
     * because the listener reads those fields only when share events arrive.
     */
    private UMShareListener mShareListener = new ShareListener(this);

    public interface ShareCallback {
        public void onStart();

        public void onSuccess();

        public void onFailure();
    }

    public ShareService(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(context);
    }

    public void share(Activity activity, Type shareTo, ShareDataModel dataModel, ShareCallback callback) {
        SHARE_MEDIA share_media = null;
        // Each of the five enum values maps to one library media constant; Type.WXMOMENT becomes
        // the WeChat circle target.
        switch (shareTo) {
            case QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case QQZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case WEIXIN:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case SINA:
                share_media = SHARE_MEDIA.SINA;
                break;
            case WXMOMENT:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }

        // A non-empty image URL is required: with an empty one the method returns without sharing
        // and no listener event fires.
        if (!TextUtils.isEmpty(dataModel.getImageUrl())) {
            // For Sina, the network image itself is the media, with the launcher icon as its
            // thumbnail, and the text is the title, spaces, a newline and the link.
            if (share_media == SHARE_MEDIA.SINA) {
                UMImage image = new UMImage(activity, dataModel.getImageUrl());//网络图片
                image.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
                image.setTitle(dataModel.getTitle());
                new ShareAction(activity).setPlatform(share_media).setCallback(mShareListener)//回调监听器

                        .withMedia(image).withText(dataModel.getTitle() + "  " + "\n" + dataModel.getUrl())
                        .share();
            } else {
                // For other platforms, the link becomes a web card with title, description and the
                // network image as thumbnail; the image also goes in as extra media and the
                // description as text.
                UMImage image = new UMImage(activity, dataModel.getImageUrl());//网络图片
                UMWeb web = new UMWeb(dataModel.getUrl());
                web.setTitle(dataModel.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(dataModel.getDesc());

                new ShareAction(activity).setPlatform(share_media).setCallback(mShareListener)//回调监听器
                        .withExtra(image)
                        .withText(dataModel.getDesc())
                        .withMedia(web)
                        .share();
            }
        }
    }
}
