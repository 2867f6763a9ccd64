/*
 * Shared click handler for all coupon claim buttons: it reads the CouponViewHolder tagged on the
 * button and passes its progress bar, button and coupon to the adapter's listener, if set.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.CouponListModel;

class CouponButtonClickListener implements View.OnClickListener {
    final CouponAdapter adapter;

    CouponButtonClickListener(CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            CouponAdapter.CouponViewHolder holder = (CouponAdapter.CouponViewHolder)view.getTag();
            CouponListModel model = holder.coupon;

            adapter.listener.onGetCouponClick(holder.progressBar, holder.button, model);
        }
    }
}
