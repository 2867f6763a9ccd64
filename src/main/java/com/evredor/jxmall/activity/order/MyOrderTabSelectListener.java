/*
 * Reloads orders for the newly selected tab of the order list, but only while the activity's
 * needRefresh flag is set. The previous position is not used.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.sdk.View.indicator.TabIndicator;

class MyOrderTabSelectListener implements TabIndicator.OnTabChangeListener {
    final MyOrderActivity myOrderActivity;

    MyOrderTabSelectListener(MyOrderActivity activity) {
        myOrderActivity = activity;
    }

    @Override
    public void onTabChange(int previousPosition, int position) {
         if (myOrderActivity.needRefresh) {
             // Positions 0 to 4 map to the all, unpaid, unshipped, unreceived and unreviewed
             // fragments, and any other position reloads nothing. For example, choosing tab 2
             // calls unshippedFragment.loadOrders(true).
             switch (position) {
                 case 0:
                     myOrderActivity.allFragment.loadOrders(true);
                     break;
                 case 1:
                     myOrderActivity.unpaidFragment.loadOrders(true);
                     break;
                 case 2:
                     myOrderActivity.unshippedFragment.loadOrders(true);
                     break;
                 case 3:
                     myOrderActivity.unreceivedFragment.loadOrders(true);
                     break;
                 case 4:
                     myOrderActivity.unreviewedFragment.loadOrders(true);
                     break;
                 default:
                     break;
             }
         }
    }
}
