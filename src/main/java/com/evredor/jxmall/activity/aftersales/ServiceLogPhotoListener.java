/*
 * Opens the big-picture view for a photo inside a service log row of SalesReturnDetailActivity.
 * Each picture callback looks up the log at that row in evidenceAdapter and passes its picture
 * models and picture count with a start index of 0, 1 or 2. A plain click on the row does nothing.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.jxmall.aftersales.ServiceLogAdapter;

class ServiceLogPhotoListener implements ServiceLogAdapter.OnServiceLogActionListener {

    final SalesReturnDetailActivity activity;

    ServiceLogPhotoListener(SalesReturnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFirstPictureClick(int position) {
        // The position must be a valid index into the adapter's current logs, otherwise get
        // throws.
        activity.showBigPicture(0, activity.evidenceAdapter.getLogs().get(position).getPictureModels(), activity.evidenceAdapter.getLogs().get(position).getPicLength());
    }

    @Override
    public void onSecondPictureClick(int position) {
        activity.showBigPicture(1, activity.evidenceAdapter.getLogs().get(position).getPictureModels(), activity.evidenceAdapter.getLogs().get(position).getPicLength());
    }

    @Override
    public void onThirdPictureClick(int position) {
        activity.showBigPicture(2, activity.evidenceAdapter.getLogs().get(position).getPictureModels(), activity.evidenceAdapter.getLogs().get(position).getPicLength());
    }
}
