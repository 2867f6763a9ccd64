/*
 * Finishes the complaint branch started by AftersaleClickListener. It keeps the listener, to reach
 * its activity, and the chosen product. On the server's answer it either warns that a complaint
 * was already filed or opens the complaint form with the product and the order header. Every
 * outcome hides the loading indicator the listener showed.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.ApplyForComplaintActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.util.ToastUtils;

class ComplaintCheckCallback implements BusinessCallback{
    final AftersaleClickListener parent;
    final OrderDetailModel orderModel;
    ComplaintCheckCallback(AftersaleClickListener parent, OrderDetailModel orderModel) {
        this.parent = parent;
        this.orderModel = orderModel;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        parent.activity.hideLoading();
        // A state of "1" means a complaint already exists for this product, so no form opens; any
        // other state opens it.
        if (result.getState().equals("1")) {
            ToastUtils.show(parent.activity, "您已提交过投诉申请");
        } else {
            Intent intent2 = new Intent(parent.activity, ApplyForComplaintActivity.class);
            intent2.putExtra("orderModel", orderModel);
            intent2.putExtra("orderMainModel", parent.activity.orderResponse.getOrderMainModel());
            parent.activity.startActivity(intent2);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        parent.activity.hideLoading();
        ToastUtils.show(parent.activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        parent.activity.hideLoading();
        ToastUtils.show(parent.activity, parent.activity.getResources().getString(R.string.http_error));
    }
}
