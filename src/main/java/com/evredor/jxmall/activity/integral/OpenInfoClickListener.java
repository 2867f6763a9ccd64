/*
 * Opens the paged integral detail screen, IntergralInfoActivity, when the view it is attached to
 * in IntegralActivity is tapped.
 */
package com.evredor.jxmall.activity.integral;

import android.content.Intent;
import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {
    final IntegralActivity activity;

    OpenInfoClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are passed, so the detail screen starts from page 1 on its own.
        Intent intent = new Intent(activity, IntergralInfoActivity.class);
        activity.startActivity(intent);
    }
}
