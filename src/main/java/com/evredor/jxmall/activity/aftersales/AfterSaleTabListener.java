/*
 * Reloads the list for the newly selected tab on the after-sales screen, but only while the
 * activity's refreshing flag is set. Positions 0 to 2 reload the refund, exchange or repair
 * fragment's after-sales list with a true argument. Position 3 reloads the complaints list, and
 * any other position does nothing.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.sdk.View.indicator.TabIndicator;

class AfterSaleTabListener implements TabIndicator.OnTabChangeListener {

    final AfterSaleAndRefundActivity activity;

    AfterSaleTabListener(AfterSaleAndRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChange(int oldPosition, int newPosition) {
        if (activity.refreshing) {
            switch (newPosition) {
                case 0:
                    activity.refundFragment.loadAfterSales(true);
                    break;
                case 1:
                    activity.exchangeFragment.loadAfterSales(true);
                    break;
                case 2:
                    activity.repairFragment.loadAfterSales(true);
                    break;
                case 3:
                    activity.allFragment.loadComplaints(true);
                default:
                    break;
            }
        }
    }

}
