/*
 * Opens the arbitration screen's image preview at position 2 through previewImages when the
 * attached view is clicked.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ImageSlot2ClickListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    ImageSlot2ClickListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImages(2);
    }
}
