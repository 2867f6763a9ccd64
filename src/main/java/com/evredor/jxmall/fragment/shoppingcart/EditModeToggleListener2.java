/*
 * Toggles the cart between its normal and edit layouts from the title bar's right button, with
 * editState recording which layout is active.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.view.View;

import com.evredor.sdk.View.TitleBar;

/**
 * CartFragment 编辑模式切换监听器
 */
class EditModeToggleListener2 implements TitleBar.OnRightClickListener {
    final CartFragment fragment;

    EditModeToggleListener2(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        // State 0 hides editLayout and deleteText, shows shareLayout and labels the button "完成";
        // state 1 reverses each of these.
        if (fragment.editState == 0) {
            fragment.editLayout.setVisibility(View.GONE);
            fragment.deleteText.setVisibility(View.GONE);
            fragment.shareLayout.setVisibility(View.VISIBLE);
            fragment.titleBar.setRightText("完成");
        } else if (fragment.editState == 1) {
            fragment.editLayout.setVisibility(View.VISIBLE);
            fragment.deleteText.setVisibility(View.VISIBLE);
            fragment.shareLayout.setVisibility(View.GONE);
            fragment.titleBar.setRightText("编辑");
        }
        // 切换编辑模式：0 -> 1，1 -> 0
        fragment.editState = (fragment.editState + 1) % 2;
    }
}
