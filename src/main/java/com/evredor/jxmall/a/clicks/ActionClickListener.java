/*
 * Opens the action of the first single banner through ActionRouter.openAction when the
 * single-banner row is tapped, reading the adapter's list at tap time.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

import com.evredor.jxmall.utils.ActionRouter;

class ActionClickListener implements View.OnClickListener {

    ActionClickListener(SalesBannerAdapter adapter) {
        this.adapter = adapter;
    }

    final SalesBannerAdapter adapter;

    @Override
    public void onClick(View v) {
        String url = adapter.singleBanners.get(0).getActionType();
        ActionRouter.openAction(adapter.context, url);
    }
}
