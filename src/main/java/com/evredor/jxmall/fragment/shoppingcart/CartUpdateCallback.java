/*
 * Applies the server's reply to a quantity change by finding the changed product and spec in the
 * returned cart, copying its price and count onto the local row and refreshing the list. Every
 * outcome clears the fragment's isAdding flag; success also closes the number dialog and
 * recomputes totals.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.text.TextUtils;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarResponse;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;

/**
 * CartFragment 更新数量成功/失败回调
 */
class CartUpdateCallback implements BusinessCallback {
    final CartFragment fragment;
    /**
     * When true, each response row visited up to and including the match gets its item edit mode
     * turned off.
     */
    final boolean editMode;
    /**
     * Compared with equals, so it must be non-null; attrIds use TextUtils.equals, which treats two
     * nulls as equal.
     */
    final String productId;
    final ShopCarModel item;

    /**
     * item is the local row. productId and item's attrIds pick its row in the server response.
     */
    CartUpdateCallback(CartFragment fragment, boolean editMode, String productId, ShopCarModel item) {
        this.fragment = fragment;
        this.editMode = editMode;
        this.productId = productId;
        this.item = item;
    }

    /**
     * Copies the server's total price and quantity for item's product and spec onto item. The first
     * match wins and the search stops there.
     */
    @Override
    public void onSuccess(MKBaseObject baseObject) {
        ShopCarResponse shopCarResponse = (ShopCarResponse) baseObject;

        // An empty cart response skips the search, but the flag reset, release and dialog
        // dismissal below still run.
        if (shopCarResponse.getShopCarDatas().size() > 0) {
            boolean found = false;
            // found stops later store lists from being searched after the inner break; entries
            // that are not an ArrayList, such as store headers, are skipped.
            for (int i = 0; i < shopCarResponse.getShopCarDatas().size(); i++) {
                if (!found) {
                    Object o = shopCarResponse.getShopCarDatas().get(i);
                    if (o instanceof ArrayList) {
                        ArrayList<ShopCarModel> list = (ArrayList<ShopCarModel>) o;
                        for (int j = 0; j < list.size(); j++) {
                            ShopCarModel model = list.get(j);
                            if (editMode) {
                                model.setIsItemEditMode(false);
                            }
                            if (productId.equals(model.getProductId()) && TextUtils.equals(item.getAttrIds(), model.getAttrIds())) {
                                if (editMode) {
                                }
                                item.setTotalPrice(model.getTotalPrice());

                                // The row shows the server's count and price, whether or not
                                // the count is the one asked for.
                                item.setBuyNum(model.getBuyNum());
                                fragment.cartAdapter.notifyDataSetChanged();
                                found = true;
                                break;
                            } else {
                                if (editMode) {
                                    model.setIsItemEditMode(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs only on success; the dialog stays open after a failure or a cached reply.
        fragment.isAdding = false;
        // release is called only after the matching values have been copied onto item.
        shopCarResponse.release();
        fragment.numberDialog.dismiss();
        fragment.updateTotals();
    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        fragment.isAdding = false;
        ToastUtils.show(fragment.getActivity(), baseObject.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.isAdding = false;
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
    }
}
