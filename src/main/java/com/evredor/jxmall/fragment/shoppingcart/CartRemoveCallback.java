/*
 * Finishes a delete request. Each outcome hides the loading indicator, and only success removes
 * the given items from the adapter and recomputes totals.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

import java.util.List;

/**
 * CartFragment 移除购物车商品成功/失败回调
 */
class CartRemoveCallback implements BusinessCallback {
    final CartFragment fragment;
    /**
     * The rows sent for deletion; they leave the adapter only after the server confirms.
     */
    final List items;

    CartRemoveCallback(CartFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onSuccess(MKBaseObject baseObject) {
        fragment.hideLoading();
        fragment.cartAdapter.removeItems(items);
        fragment.updateTotals();
        // When nothing is left, updateEmptyState switches to the empty view; otherwise the list is
        // redrawn without the removed rows.
        if (fragment.cartAdapter.getCartSize() <= 0) {
            fragment.updateEmptyState();
        } else {
            fragment.cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject baseObject) {
        fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), baseObject.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
    }
}
