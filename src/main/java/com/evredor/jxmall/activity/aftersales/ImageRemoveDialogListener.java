/*
 * A dialog button listener that removes the selected picture at a fixed position and then redraws
 * the image views.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.DialogInterface;

class ImageRemoveDialogListener implements DialogInterface.OnClickListener {
    final ApplyForComplaintActivity activity;
    final int position;

    ImageRemoveDialogListener(ApplyForComplaintActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this listener is attached to removes the
        // picture.
        activity.chooseView.getSelImageList().remove(position);
        activity.refreshImageViews();
    }
}
