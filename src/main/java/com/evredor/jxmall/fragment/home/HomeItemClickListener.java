/*
 * Routes every click that the home adapter reports. Banners, navigation entries, ad windows and
 * slide ads are always handed to ActionRouter with their action type. Items and stores open their
 * detail or store page directly when they have no action type, and go through ActionRouter when
 * they do. URL strings are split by prefix into either an action or a web page, and unrecognised
 * strings are dropped.
 */
package com.evredor.jxmall.fragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.RecommendStoreActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.home.adapter.HomeAdapter;
import com.evredor.jxmall.utils.ActionRouter;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataBanner;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataNavigation;
import com.evredor.sdk.DataCenter.SlideAD;
import com.evredor.sdk.DataCenter.StoreWindow;
import com.evredor.sdk.util.ToastUtils;

class HomeItemClickListener implements HomeAdapter.HomeClickListener {

    final HomeFragment fragment;

    HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(View view, HomeDataBanner bannerInfo) {
        ActionRouter.openAction(fragment.getActivity(), bannerInfo.getActionType());
    }

    @Override
    public void onNavigationClick(View view, HomeDataNavigation navigation) {
        ActionRouter.openAction(fragment.getActivity(), navigation.getActionType());
    }


    /**
     * Accepts two forms. "action=X" sends X to ActionRouter, and "url=Y" opens Y in
     * WebViewActivity under the webActionUrl extra. An empty string, a null, or any other prefix
     * does nothing.
     */
    @Override
    public void onUrlClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("action=")) {
                // "action=" is 7 characters long, so "action=cart" yields "cart".
                String _action = url.substring("action=".length());
                ActionRouter.openAction(fragment.getActivity(), _action);
            } else if (url.startsWith("url=")) {
                // "url=" is 4 characters long, so "url=abc" passes "abc" on to the web view.
                String _url = url.substring("url=".length());
                Intent _intent = new Intent(fragment.getActivity(), WebViewActivity.class);
                _intent.putExtra("webActionUrl", _url);
                fragment.startActivity(_intent);
            }
        }
    }

    @Override
    public void onAdWindowClick(View view, SlideAD itemInfo) {
        ActionRouter.openAction(fragment.getActivity(), itemInfo.getActionType());
    }

    @Override
    public void onSlideAdClick(View view, SlideAD ad) {
        ActionRouter.openAction(fragment.getActivity(), ad.getActionType());
    }


    /**
     * A null item is ignored. An empty or null action type means a plain product, which opens in
     * DetailActivity with its uuid under item_uid. Any other action type is routed through
     * ActionRouter.
     */
    @Override
    public void onFirstItemClick(View view, ItemWindowInfo info) {
        if (info != null) {
            if (TextUtils.isEmpty(info.getActionType())) {
                String itemUid = info.getUuid();
                Intent _intent = new Intent(fragment.getActivity(), DetailActivity.class);
                _intent.putExtra("item_uid", itemUid);
                fragment.startActivity(_intent);
            } else {
                ActionRouter.openAction(fragment.getActivity(), info.getActionType());
            }

        }
    }

    /**
     * A null store is ignored. Without an action type, the store's uuid opens StoreHomeActivity
     * under store_id; otherwise the action type is routed.
     */
    @Override
    public void onStoreClick(View view, StoreWindow store) {
        if (store != null) {
            if (TextUtils.isEmpty(store.getActionType())) {
                Intent _intent = new Intent(fragment.getActivity(), StoreHomeActivity.class);
                _intent.putExtra("store_id", store.getStoreUuid());
                fragment.startActivity(_intent);
            } else {
                ActionRouter.openAction(fragment.getActivity(), store.getActionType());
            }
        }
    }

    /**
     * Opens the recommended store list, whichever view was tapped.
     */
    @Override
    public void onViewClick(View view) {
        Intent _intent = new Intent(fragment.getActivity(), RecommendStoreActivity.class);
        fragment.startActivity(_intent);
    }


    /**
     * Uses the same routing and the same item_uid extra as onFirstItemClick.
     */
    @Override
    public void onSecondItemClick(View view, ItemWindowInfo info) {
        if (info != null) {
            if (TextUtils.isEmpty(info.getActionType())) {
                Intent _intent = new Intent(fragment.getActivity(), DetailActivity.class);
                _intent.putExtra("item_uid", info.getUuid());
                fragment.startActivity(_intent);
            } else {
                ActionRouter.openAction(fragment.getActivity(), info.getActionType());
            }

        }
    }

    /**
     * Shows the tapped view's id as a toast. The empty-string concatenation turns the int into
     * text, and isAdded avoids calling getActivity on a detached fragment.
     */
    @Override
    public void onClick(View v) {
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), "" + v.getId());
        }
    }
}
