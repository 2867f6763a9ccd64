package com.evredor.jxmall.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;

/**
 * Keeps the order note typed in a store's footer. OrderActivity reads the notes from
 * couponSelections, keyed by store uuid, when the order is submitted.
 */
class TextWatcherHolder implements TextWatcher {
    final CheckoutAdapter adapter;
    final CartManagerModel model;

    TextWatcherHolder(CheckoutAdapter adapter, CartManagerModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.couponSelections.put(model.getStoreUuid(), s.toString());
    }
}
