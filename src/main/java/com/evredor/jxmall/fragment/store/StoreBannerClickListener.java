/*
 * Opens, through ActionRouter, the action type of the first banner in the array it was given. The
 * tapped view is ignored.
 */
package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.evredor.jxmall.utils.ActionRouter;
import com.evredor.sdk.DataCenter.Store.Model.StoreBannerModel;

class StoreBannerClickListener implements View.OnClickListener {
    final StoreHomeFragment fragment;
    final StoreBannerModel[] banners;

    StoreBannerClickListener(StoreHomeFragment fragment, StoreBannerModel[] banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View view) {
        ActionRouter.openAction(fragment.context, banners[0].getActionType());
    }
}
