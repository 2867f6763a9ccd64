/*
 * Click handler on the order list screen. If the pay type fragment exists and is showing, the
 * activity hides it; otherwise the click does nothing.
 */
package com.evredor.jxmall.activity.order;

import android.view.View;

class MyOrderFilterClick implements View.OnClickListener {
    final MyOrderActivity myOrderActivity;

    MyOrderFilterClick(MyOrderActivity activity) {
        myOrderActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (myOrderActivity.payTypeFragment != null && myOrderActivity.payTypeFragment.isVisible()) {
            myOrderActivity.hidePayTypeFragment();
        }
    }
}
