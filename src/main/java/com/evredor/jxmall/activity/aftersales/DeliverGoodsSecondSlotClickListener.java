/*
 * Opens the preview of the second picture slot by calling DeliverGoodsActivity.previewPictures
 * with index 1 on each click.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

// Click listener for the second slot in DeliverGoodsActivity.
class DeliverGoodsSecondSlotClickListener implements View.OnClickListener {

    final DeliverGoodsActivity activity;

    DeliverGoodsSecondSlotClickListener(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.previewPictures(1);

    }

}
