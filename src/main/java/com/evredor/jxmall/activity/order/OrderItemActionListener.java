/*
 * Handles address, product-coupon and gift taps from the order screen's checkout list. Both
 * address actions open the address manager, and a missing address opens the address editor. All
 * three address paths pass the order entry type and request code 3. Product coupon taps open the
 * promotion sheet for one product, and gift taps open the gift's detail page.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.address.ConsigneeEditActivity;
import com.evredor.jxmall.activity.address.ConsigneeManagerActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.checkout.adapter.CheckoutAdapter.CartActionListener;
import com.evredor.jxmall.fragment.order.OrderPromotionFragment;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.ProductMainModel;

class OrderItemActionListener implements CartActionListener {
    final OrderActivity activity;
    OrderItemActionListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressClick(View view, int section) {
        // The address card leads to the same address book as the store row.
        onAddressEditClick(view, section);
    }

    @Override
    public void onAddressEditClick(View view, int section) {
        Intent intent = new Intent(activity, ConsigneeManagerActivity.class);
        intent.putExtra("enter_type", ConsigneeManagerActivity.ENTER_TYPE_ORDER);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void onNullAddressClick(View view, int section) {
        Intent intent = new Intent(activity, ConsigneeEditActivity.class);
        // Uses the manager's entry-type constant and the same request code 3 as the manager path,
        // so a single request code covers both routes.
        intent.putExtra("enter_type", ConsigneeManagerActivity.ENTER_TYPE_ORDER);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void onProductClick(View view, int section, int position) {

    }

    @Override
    public void onProductCouponClick(View view, int section, int position) {
        CartManagerDetailModel cartModel = activity.adapter.getCarts()[section].getDetailModelList()[position];
        PromotionModel promotionModel = new PromotionModel();
        // Store and coupon sheets pass position 0, but this call passes the tapped product's
        // position.
        activity.showPromotionSheet(OrderPromotionFragment.PROMOTION_TYPE_PRODUCT, section, position);
    }

    @Override
    public void onGiftClick(View view, int section, int position, ProductMainModel gift) {
        // A null gift or an empty product number opens nothing. The detail page is keyed by the
        // price record's product uuid, not by the product number.
        if(gift!=null&&gift.getProductNo().length()>0){
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("item_uid", gift.getProductPrice().getProductUuid());
            activity.startActivity(intent);
        }
    }
}
