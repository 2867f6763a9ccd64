/*
 * Passes picture taps from the service-log list to the exchange details screen's image preview.
 * Each picture handler looks up the log at the tapped row in the activity's recordAdapter. It then
 * previews that log's pictures starting at slot 0, 1 or 2 and passes the log's own picture length.
 * Plain view clicks are ignored.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.jxmall.aftersales.ServiceLogAdapter;

class ExchangePictureActionListener implements ServiceLogAdapter.OnServiceLogActionListener {

    final ExchangeDetailsActivity activity;

    ExchangePictureActionListener(ExchangeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onFirstPictureClick(int position) {
        activity.previewImages(0, activity.recordAdapter.getLogs().get(position).getPictureModels(), activity.recordAdapter.getLogs().get(position).getPicLength());
    }

    @Override
    public void onSecondPictureClick(int position) {
        activity.previewImages(1, activity.recordAdapter.getLogs().get(position).getPictureModels(), activity.recordAdapter.getLogs().get(position).getPicLength());
    }

    @Override
    public void onThirdPictureClick(int position) {
        activity.previewImages(2, activity.recordAdapter.getLogs().get(position).getPictureModels(), activity.recordAdapter.getLogs().get(position).getPicLength());
    }

}
