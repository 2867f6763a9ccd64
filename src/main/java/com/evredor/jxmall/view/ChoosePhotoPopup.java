/*
 * Bottom popup offering take-photo, pick-photo and cancel buttons. The constructor inflates the
 * layout and gives the two photo buttons the caller's single listener. It also makes cancel, and
 * taps above the panel, dismiss the popup. The caller still has to show the popup.
 */
package com.evredor.jxmall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evredor.jxmall.R;

public class ChoosePhotoPopup extends PopupWindow{
    private Button pickPhotoButton, takePhotoButton, cancelButton;
    /**
     * Package-visible so OutsideTouchListener can find the panel inside it and read the panel's
     * top edge.
     */
    View contentView;

    public ChoosePhotoPopup(Activity context, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_choose_photo, null);

        takePhotoButton= (Button) contentView.findViewById(R.id.btn_take_photo);
        pickPhotoButton = (Button) contentView.findViewById(R.id.btn_pick_photo);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        //取消按钮
        cancelButton.setOnClickListener(new CancelClickListener(this));

        //设置按钮监听
        pickPhotoButton.setOnClickListener(itemsOnClick);
        // Both buttons share one listener, so that listener tells them apart by the id of the
        // clicked View.
        takePhotoButton.setOnClickListener(itemsOnClick);

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(contentView);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new OutsideTouchListener(this));

    }
}
