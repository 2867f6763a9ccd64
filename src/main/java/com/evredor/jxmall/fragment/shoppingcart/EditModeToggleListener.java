/*
 * Toggles the cart's edit mode from the title bar's right button, choosing the branch by
 * fragment.isEditMode. The label is switched to the other state's text before exitEditMode or
 * enterEditMode runs.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import com.evredor.sdk.View.TitleBar;

/**
 * 功   能：编辑/完成 切换按钮点击事件
 */
class EditModeToggleListener implements TitleBar.OnRightClickListener {

    final CartFragment fragment;

    EditModeToggleListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        if (fragment.isEditMode) {
            fragment.titleBar.setRightText("编辑");
            fragment.exitEditMode();
        } else {
            fragment.titleBar.setRightText("完成");
            fragment.enterEditMode();
        }
    }
}
