/*
 * Opens the picture viewer for images attached to refund log entries. The first, second and third
 * picture callbacks open slots 0, 1 and 2, using the picture models and picture count of the log
 * at adapter position i.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

import com.evredor.jxmall.aftersales.ServiceLogAdapter;

class RefundLogImageListener implements ServiceLogAdapter.OnServiceLogActionListener {

    final RefundMoneyDetailActivity activity;

    RefundLogImageListener(RefundMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstPictureClick(int i) {
        activity.showBigPicture(0, activity.evidenceAdapter.getLogs().get(i).getPictureModels(),
                activity.evidenceAdapter.getLogs().get(i).getPicLength());
    }

    @Override
    public void onSecondPictureClick(int i) {
        activity.showBigPicture(1, activity.evidenceAdapter.getLogs().get(i).getPictureModels(),
                activity.evidenceAdapter.getLogs().get(i).getPicLength());
    }

    @Override
    public void onThirdPictureClick(int i) {
        activity.showBigPicture(2, activity.evidenceAdapter.getLogs().get(i).getPictureModels(),
                activity.evidenceAdapter.getLogs().get(i).getPicLength());
    }

    /**
     * Clicks outside the three pictures are ignored.
     */
    @Override
    public void onClick(View view) {

    }
}
