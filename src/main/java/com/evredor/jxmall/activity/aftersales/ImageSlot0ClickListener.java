/*
 * Opens the arbitration screen's image preview at position 0 through previewImages when the
 * attached view is clicked.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ImageSlot0ClickListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    ImageSlot0ClickListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImages(0);
    }
}
