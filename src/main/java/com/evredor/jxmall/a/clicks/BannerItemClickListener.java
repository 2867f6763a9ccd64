/*
 * Passes the action type of the banner at the tapped carousel page to ActionRouter.openAction. The
 * banner is read from the adapter's list at tap time, and a null list or an index past its end
 * does nothing.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

import com.evredor.jxmall.utils.ActionRouter;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;
import com.evredor.sdk.DataCenter.Sales.Model.ActionModel;

class BannerItemClickListener implements TMMultiScreenView.OnItemClickListener {

    BannerItemClickListener(SalesBannerAdapter adapter) {
        this.adapter = adapter;
    }

    final SalesBannerAdapter adapter;

    @Override
    public void onScreenItemClick(View view, int position) {
        if (adapter.banners != null && adapter.banners.size() > position) {
            ActionModel item = adapter.banners.get(position);
            String url = item.getActionType();
            ActionRouter.openAction(adapter.context, url);
        }
    }
}
