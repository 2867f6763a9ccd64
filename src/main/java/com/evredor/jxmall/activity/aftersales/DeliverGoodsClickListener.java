/*
 * Click handler that asks the delivery screen to preview its pictures, always passing 2 as the
 * argument.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class DeliverGoodsClickListener implements View.OnClickListener {

    final DeliverGoodsActivity activity;

    DeliverGoodsClickListener(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewPictures(2);
    }

}
