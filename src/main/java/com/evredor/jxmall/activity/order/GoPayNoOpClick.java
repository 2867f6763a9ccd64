/*
 * Click listener holding a GoPayActivity reference; its onClick has no effect.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class GoPayNoOpClick implements View.OnClickListener {
    final GoPayActivity goPayActivity;

    GoPayNoOpClick(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
