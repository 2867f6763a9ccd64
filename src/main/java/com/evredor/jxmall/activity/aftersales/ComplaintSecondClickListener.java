package com.evredor.jxmall.activity.aftersales;

import android.view.View;

// Click listener for the second complaint evidence picture.
class ComplaintSecondClickListener implements View.OnClickListener{

    final ComplaintActivity activity;

    ComplaintSecondClickListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Index 1 is image 2, which is in pictures only when images 1 and 2 both exist.
        activity.showPictures(1);

    }

}
