package com.evredor.jxmall.activity.aftersales;

import com.evredor.sdk.View.indicator.TabIndicator;

class AfterSaleTabListener implements TabIndicator.OnTabChangeListener {

    final AfterSaleAndRefundActivity activity;

    AfterSaleTabListener(AfterSaleAndRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int oldPosition, int newPosition) {
        if (activity.refreshing) {
            switch (newPosition) {
                case 0:
                    activity.refundFragment.loadData(true);
                    break;
                case 1:
                    activity.exchangeFragment.loadData(true);
                    break;
                case 2:
                    activity.repairFragment.loadData(true);
                    break;
                case 3:
                    activity.allFragment.reloadData(true);
                default:
                    break;
            }
        }
    }

}
