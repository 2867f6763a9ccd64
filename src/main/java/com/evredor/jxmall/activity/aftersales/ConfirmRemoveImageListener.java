/*
 * Confirms a pending image deletion: when the dialog button is clicked, the image at the index
 * fixed at construction is removed from the chooser's selection.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.DialogInterface;

class ConfirmRemoveImageListener implements DialogInterface.OnClickListener {

    final InitiatArbitrationActivity activity;
    final int index;

    ConfirmRemoveImageListener(InitiatArbitrationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pictureChooser.getSelImageList().remove(index);
        // Redraws the chooser so the removed image disappears.
        activity.pictureChooser.refreshImages();
    }
}
