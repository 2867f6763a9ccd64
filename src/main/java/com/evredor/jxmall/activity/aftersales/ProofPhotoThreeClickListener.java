/*
 * Opens the big-picture view at index 2 of the activity's evidence pictures list, always passing 3
 * as the count.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class ProofPhotoThreeClickListener implements View.OnClickListener {

    final SalesReturnDetailActivity activity;

    ProofPhotoThreeClickListener(SalesReturnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        //设置大图
        activity.showBigPicture(2, activity.pictures, 3);
    }
}
