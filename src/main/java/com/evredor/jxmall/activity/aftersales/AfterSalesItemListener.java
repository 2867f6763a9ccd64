/*
 * Handles the three row actions of the after-sales list adapter for AfterSalesActivity; each one
 * only shows a toast with a fixed text naming the action and starts no navigation or request.
 */
package com.evredor.jxmall.activity.aftersales;

import com.evredor.jxmall.aftersales.AfterSalesAdapter;
import com.evredor.sdk.util.ToastUtils;

class AfterSalesItemListener implements AfterSalesAdapter.AfterSalesActionListener {

    final AfterSalesActivity activity;

    AfterSalesItemListener(AfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCenterClick() {
        ToastUtils.show(activity, "OnItemClickListener");
    }

    @Override
    public void onCancelApplyClick() {
        ToastUtils.show(activity, "OnApplyCancelClickListener");
    }

    @Override
    public void onProgressClick() {
        ToastUtils.show(activity, "OnQueryProgressClickListener");
    }
}
