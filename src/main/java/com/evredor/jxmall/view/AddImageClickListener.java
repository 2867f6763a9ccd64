/*
 * Click handler for the add-image control of IncludeAfterChooseView. It asks the view's listener
 * to add an item only while imageCount plus the size of selImageList is under three; otherwise it
 * shows a toast.
 */
package com.evredor.jxmall.view;

import android.view.View;

import com.evredor.sdk.util.ToastUtils;

class AddImageClickListener implements View.OnClickListener {
    final IncludeAfterChooseView view;

    AddImageClickListener(IncludeAfterChooseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            // Example: an imageCount of 1 plus two selected entries gives 3, so the add is refused
            // and the toast is shown.
            if ((view.imageCount + view.selImageList.size()) < 3) {
                view.listener.onItemAdd();
            } else {
                ToastUtils.showToast(view.context, "最多只能选择三张图片");
            }
        }
    }
}
