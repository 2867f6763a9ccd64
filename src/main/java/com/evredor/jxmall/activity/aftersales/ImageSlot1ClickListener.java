/*
 * Opens the arbitration screen's image preview at position 1 through previewImages when the
 * attached view is clicked.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ImageSlot1ClickListener implements View.OnClickListener {

    final InitiatArbitrationActivity activity;

    ImageSlot1ClickListener(InitiatArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewImages(1);
    }
}
