/*
 * Click handler for the second picture on the exchange details screen: it previews slot 1 of the
 * activity's pictureModels, with 3 as the picture length.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ExchangeDetailsSecondClickListener implements View.OnClickListener {

    final ExchangeDetailsActivity activity;

    ExchangeDetailsSecondClickListener(ExchangeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImages(1, activity.pictureModels, 3);
    }

}
