/*
 * Handles the cart-load response by flattening the server data into the fragment's dataList,
 * handing it to cartAdapter and resetting selection, price and refresh state. An empty response
 * instead zeroes the app badge and posts a "cart_null" event. The cache and failure paths only end
 * the pull-to-refresh and show a toast.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarResponse;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarStoreModel;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * CartFragment 加载购物车成功/失败回调
 */
class CartLoadCallback implements BusinessCallback {
    final CartFragment fragment;

    CartLoadCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {
        ShopCarResponse shopCarResponse = (ShopCarResponse) baseObject;

        // Cleared first so each load replaces the list rather than appending to it.
        fragment.dataList.clear();
        if (shopCarResponse.getShopCarDatas().size() > 0) {
            // Each entry is either a store header or an ArrayList of that store's items, and both
            // land in one flat list, so [storeA, [a1, a2]] becomes storeA, a1, a2. Other entry
            // types are skipped.
            for (int i = 0; i < shopCarResponse.getShopCarDatas().size(); i++) {
                Object o = shopCarResponse.getShopCarDatas().get(i);
                if (o instanceof ShopCarStoreModel) {
                    ShopCarStoreModel model = (ShopCarStoreModel) shopCarResponse.getShopCarDatas().get(i);
                    fragment.dataList.add(model);
                } else if (o instanceof ArrayList) {
                    ArrayList<ShopCarModel> list = (ArrayList<ShopCarModel>) o;
                    for (int j = 0; j < list.size(); j++) {
                        ShopCarModel model = list.get(j);
                        fragment.dataList.add(model);
                    }
                }
            }
            // No row is checked after a reload, so the total starts at zero.
            fragment.totalPriceText.setText("￥:" + String.valueOf(0));
        } else {
            BadgeUtils.setBadgeCount(fragment.getActivity(), 0);
            //发送购物车空了的通知
            EventBus.getDefault().post(new KeyValue("cart_null"));
        }

        // When the response has no showcase items, the adapter keeps whatever it was given before.
        if (shopCarResponse.getItemWindowInfos() != null && !shopCarResponse.getItemWindowInfos().isEmpty()) {
            fragment.cartAdapter.setShowcaseItems(shopCarResponse.getItemWindowInfos());
        }
        fragment.cartAdapter.setItems(fragment.dataList);
        fragment.cartAdapter.notifyDataSetChanged();

        fragment.checkedCount = 0;
        fragment.allCheckBox.setChecked(false);

        fragment.updateEmptyState();
        fragment.ptrFrameLayout.refreshComplete();
        fragment.updateTotals();
    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        fragment.ptrFrameLayout.refreshComplete();
        ToastUtils.show(fragment.getActivity(), baseObject.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.ptrFrameLayout.refreshComplete();
        // getResources needs the fragment to be attached, so the toast is skipped once it is
        // detached.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
    }
}
