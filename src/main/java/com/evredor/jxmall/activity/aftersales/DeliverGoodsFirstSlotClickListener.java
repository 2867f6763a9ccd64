/*
 * Opens the preview of the first picture slot by calling DeliverGoodsActivity.previewPictures with
 * index 0 on each click.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

// Click listener for the first slot in DeliverGoodsActivity.
class DeliverGoodsFirstSlotClickListener implements View.OnClickListener {

    final DeliverGoodsActivity activity;

    DeliverGoodsFirstSlotClickListener(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.previewPictures(0);

    }

}
