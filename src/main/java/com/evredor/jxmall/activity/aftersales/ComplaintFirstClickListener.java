package com.evredor.jxmall.activity.aftersales;

import android.view.View;

// Click listener for the first complaint evidence picture.
class ComplaintFirstClickListener implements View.OnClickListener {

    final ComplaintActivity activity;

    ComplaintFirstClickListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Index 0 is the first entry ComplaintDetailCallback adds to pictures, which is image 1.
        activity.showPictures(0);

    }

}
