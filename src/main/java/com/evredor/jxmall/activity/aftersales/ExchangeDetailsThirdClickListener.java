/*
 * Click handler for the third picture on the exchange details screen: it previews slot 2 of the
 * activity's pictureModels, with 3 as the picture length.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ExchangeDetailsThirdClickListener implements View.OnClickListener {

    final ExchangeDetailsActivity activity;

    ExchangeDetailsThirdClickListener(ExchangeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImages(2, activity.pictureModels, 3);
    }

}
