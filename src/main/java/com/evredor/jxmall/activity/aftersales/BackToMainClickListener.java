/*
 * Returns from the after-sales screen to MainActivity, passing MineFragment.FRAGMENT_NAME under
 * the "tag" extra, and finishes the current activity.
 */
package com.evredor.jxmall.activity.aftersales;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.mine.MineFragment;

class BackToMainClickListener implements View.OnClickListener {

    final AfterSaleAndRefundActivity activity;

    BackToMainClickListener(AfterSaleAndRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tag", MineFragment.FRAGMENT_NAME);
        activity.startActivity(intent);
        // Finishing after the start removes this screen, so Back from MainActivity does not return
        // to it.
        activity.finish();
    }
}
