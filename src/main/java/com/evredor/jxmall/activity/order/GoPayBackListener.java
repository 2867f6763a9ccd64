/*
 * Back button on the payment title bar, which delegates to the activity's returnToOrders rather
 * than calling finish itself.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.sdk.View.TitleBar;

class GoPayBackListener implements TitleBar.OnLeftClickListener {
    final GoPayActivity goPayActivity;

    GoPayBackListener(GoPayActivity activity) {
        goPayActivity = activity;
    }

    @Override
    public void onLeftClick() {
        goPayActivity.returnToOrders();
    }
}
