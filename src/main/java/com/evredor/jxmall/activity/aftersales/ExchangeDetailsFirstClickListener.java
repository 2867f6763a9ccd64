/*
 * Click handler for the first picture on the exchange details screen: it previews slot 0 of the
 * activity's pictureModels, with 3 as the picture length.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ExchangeDetailsFirstClickListener implements View.OnClickListener {

    final ExchangeDetailsActivity activity;

    ExchangeDetailsFirstClickListener(ExchangeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImages(0, activity.pictureModels, 3);
    }

}
