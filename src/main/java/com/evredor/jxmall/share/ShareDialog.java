/*
 * A dialog anchored to the bottom of the screen that offers share targets. The constructor
 * inflates the layout, sets up the window and binds one listener per button. Each listener holds
 * the dialog and reads its activity, shareData and shareCallback fields. showShare stores the data
 * and reveals the share layout, while showPanel hides that layout and leaves the data as it was.
 */
package com.evredor.jxmall.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.evredor.jxmall.R;
import com.evredor.jxmall.service.ShareService;
import com.evredor.sdk.DataCenter.Item.Model.ShareDataModel;

public class ShareDialog extends Dialog {
    private View contentView;
    /**
     * Package-visible so the listeners in this package can reach these fields.
     */
    Activity activity;
    /**
     * Null until showShare is first called.
     */
    ShareDataModel shareData;
    /**
     * One instance, created in bindClickListeners, is passed to every ShareService call.
     */
    ShareService.ShareCallback shareCallback;

    public ShareDialog(Activity context) {
        super(context, R.style.DialogShareStyleBottom);
        this.activity = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        initWindow();
        bindClickListeners();
    }

    private void initWindow() {
        setContentView(contentView);
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        window.setGravity(Gravity.BOTTOM);
        // Taps outside the dialog do not dismiss it; the cancel button and the share actions do.
        setCanceledOnTouchOutside(false);
    }

    private void bindClickListeners() {
        contentView.findViewById(R.id.share_friend_circle).setOnClickListener(new ShareWechatMomentsListener(this));

        contentView.findViewById(R.id.share_wechat).setOnClickListener(new ShareWechatListener(this));

        contentView.findViewById(R.id.share_sina).setOnClickListener(new ShareSinaListener(this));

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new ShareCancelListener(this));

        contentView.findViewById(R.id.share_qq_friend).setOnClickListener(new ShareQqListener(this));

        contentView.findViewById(R.id.share_qq_zone).setOnClickListener(new ShareQzoneListener(this));

        contentView.findViewById(R.id.share_copy_link).setOnClickListener(new CopyLinkListener(this));

        contentView.findViewById(R.id.share_copy_qrcode).setOnClickListener(new ShareQrCodeListener(this));

        shareCallback = new ShareResultListener(this);
    }

    /**
     * 隐藏分享布局后显示对话框，不设置分享数据
     */
    public void showPanel() {
        View sharePanelView = contentView.findViewById(R.id.share_layout);
        // shareData keeps whatever value showShare last stored, or null if showShare was never
        // called.
        sharePanelView.setVisibility(View.GONE);
        if(!isShowing()) {
            // Any exception from show() is swallowed, so the call then has no effect.
            try{
                show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示分享面板，带分享数据
     * @param shareData 分享数据
     */
    public void showShare(ShareDataModel shareData) {
        // Stored before showing, so an already open dialog uses the new data on its next click.
        this.shareData = shareData;
        contentView.findViewById(R.id.share_layout).setVisibility(View.VISIBLE);
        if(!isShowing()) {
            try{
                show();
            } catch (Exception e) {
            }
        }
    }

}
