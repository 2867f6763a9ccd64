/*
 * On a click of a store footer's coupon-number field, passes the store listener the section
 * position, the captured cart's store uuid and the field's text. The text is read at click time,
 * so it is whatever the user has typed. Nothing happens while no store listener is set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;

//店铺优惠券号码点击
class CouponNumClickListener implements View.OnClickListener {
    final CheckoutAdapter adapter;
    final int groupPosition;
    final CartManagerModel model1;
    final CheckoutAdapter.FooterViewHolder footer1;

    CouponNumClickListener(CheckoutAdapter checkoutAdapter, int groupPosition, CartManagerModel model, CheckoutAdapter.FooterViewHolder footerViewHolder) {
        adapter = checkoutAdapter;
        this.groupPosition = groupPosition;
        model1 = model;
        footer1 = footerViewHolder;
    }

    @Override
    public void onClick(View v) {
        if(adapter.storeListener != null) adapter.storeListener.onCouponNoChanged(v, groupPosition, model1.getStoreUuid(), footer1.couponNumValue.getText().toString());
    }
}
