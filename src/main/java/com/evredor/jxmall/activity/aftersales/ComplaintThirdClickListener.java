package com.evredor.jxmall.activity.aftersales;

import android.view.View;

// Click listener for the third complaint evidence picture.
class ComplaintThirdClickListener implements View.OnClickListener {

    final ComplaintActivity activity;

    ComplaintThirdClickListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Index 2 is image 3, which is added only when all three image URLs are non-empty.
        activity.showPictures(2);

    }

}
