/*
 * Dialog button handler that removes the selected image at a position fixed when the handler was
 * built from the delivery screen's picture chooser. It then refreshes the chooser so the thumbnail
 * disappears.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.DialogInterface;

class RemoveImageClickListener implements DialogInterface.OnClickListener {

    final DeliverGoodsActivity activity;
    final int position;

    RemoveImageClickListener(DeliverGoodsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pictureChooser.getSelImageList().remove(position);
        activity.pictureChooser.refreshImages();
    }

}
