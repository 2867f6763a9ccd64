/*
 * Returns from the collection screen to MainActivity when its view is clicked.
 */
package com.evredor.jxmall.activity.collect;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;

class BackToMainListener implements View.OnClickListener {
    final CollectionShopActivity activity;

    BackToMainListener(CollectionShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        // Finishing removes the collection screen from the back stack, so pressing back in
        // MainActivity does not return here.
        activity.finish();
    }
}
