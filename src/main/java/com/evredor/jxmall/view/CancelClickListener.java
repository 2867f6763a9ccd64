/*
 * Click handler for the photo popup's cancel button; it closes the popup it was given.
 */
package com.evredor.jxmall.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ChoosePhotoPopup popup;

    CancelClickListener(ChoosePhotoPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        //销毁弹出框
        popup.dismiss();
    }
}
