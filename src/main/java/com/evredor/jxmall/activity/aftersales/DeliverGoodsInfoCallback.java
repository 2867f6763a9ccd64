/*
 * Fills DeliverGoodsActivity with the store's return address and the logistics company names from
 * the deliver-goods reply. The address, phone and receiver views are written only for non-empty
 * values, and company names are appended to activity.imageNames. The cache and failure paths only
 * show a toast and leave the views untouched.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.TextUtils;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.AfterSales.Model.DeliverGoodsResponse;
import com.evredor.sdk.DataCenter.AfterSales.Model.LogisticsCompanyModel;
import com.evredor.sdk.DataCenter.AfterSales.Model.StoreAddressModel;
import com.evredor.sdk.util.ToastUtils;

// Deliver-goods info callback.
class DeliverGoodsInfoCallback implements BusinessCallback {

    final DeliverGoodsActivity activity;

    DeliverGoodsInfoCallback(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        DeliverGoodsResponse result = (DeliverGoodsResponse) response;
        // A reply without a store address still goes on to read the logistics list.
        StoreAddressModel storeAddress  = result.getStoreAddress();
        LogisticsCompanyModel[] logisticsCompanyModels = result.getLogisticsCompanyModels();

        if (storeAddress != null) {
            String area = storeAddress.getArea();
            String address = storeAddress.getAddress();
            String mobile = storeAddress.getMobile();
            String consignee = storeAddress.getConsignee();

            // The address is shown only when both parts exist, joined with no separator: area "A"
            // and address "B" give "AB".
            if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(address)) {
                activity.addressView.setText(area + address);
            }

            if (!TextUtils.isEmpty(mobile)) {
                activity.phoneView.setText(mobile);
            }

            if (!TextUtils.isEmpty(consignee)) {

                activity.receiverView.setText(consignee);

            }

        }

        //设置物流数据
        if (logisticsCompanyModels != null && logisticsCompanyModels.length > 0) {
            // Names are appended, not replaced, so each reply adds to whatever imageNames already
            // holds; entries with an empty company name are skipped.
            for (int i = 0; i < logisticsCompanyModels.length; i++){
                String companyName = logisticsCompanyModels[i].getCompanyName();
                if(!TextUtils.isEmpty(companyName)){
                    activity.imageNames.add(companyName);
                }
            }
        }


    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        ToastUtils.show(activity, response.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }

}
