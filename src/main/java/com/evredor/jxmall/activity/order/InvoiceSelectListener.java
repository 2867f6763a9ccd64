/*
 * Receives per-store actions from the order screen's checkout list; section indexes the commit
 * response's cart list. Promotion and coupon taps open the promotion sheet with position 0, and a
 * coupon number edit opens the coupon dialog.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.mine.MyInvoiceActivity;
import com.evredor.jxmall.checkout.adapter.CheckoutAdapter.StoreActionListener;
import com.evredor.jxmall.fragment.order.OrderPromotionFragment;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;

class InvoiceSelectListener implements StoreActionListener {
    final OrderActivity activity;
    InvoiceSelectListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorePromotionClick(View view, int section) {
        activity.showPromotionSheet(OrderPromotionFragment.PROMOTION_TYPE_STORE, section,0);
    }

    @Override
    public void onCouponNoChanged(View view, int section, String couponNo, String couponId) {
        // This is saved before show() so that CouponCheckCallback later updates this same store.
        activity.selectedSection = section;
        activity.dialog.show();
    }

    @Override
    public void onCouponClick(View view, int section) {
        activity.showPromotionSheet(OrderPromotionFragment.PROMOTION_TYPE_COUPON, section,0);
    }

    @Override
    public void onInvoiceClick(View view, int section) {
        Intent intent = new Intent(activity, MyInvoiceActivity.class);
        intent.putExtra("section", section);
        CartManagerModel cartManagerModel = activity.commitResponse.getCartManagerList()[section];
        intent.putExtra("invoice_key", cartManagerModel);
        // Passes the invoice the adapter holds under this store's uuid, so the invoice screen
        // starts from the current choice; its result returns under request code 100.
        intent.putExtra("INVOICE", activity.adapter.invoices.get(cartManagerModel.getStoreUuid()));
        activity.startActivityForResult(intent, 100);
    }
}
