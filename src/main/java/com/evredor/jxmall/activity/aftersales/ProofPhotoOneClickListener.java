/*
 * Opens the big-picture view at index 0 of the activity's evidence pictures list, always passing 3
 * as the count.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ProofPhotoOneClickListener implements View.OnClickListener {

    final SalesReturnDetailActivity activity;

    ProofPhotoOneClickListener(SalesReturnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        //设置大图
        activity.showBigPicture(0, activity.pictures, 3);
    }
}
