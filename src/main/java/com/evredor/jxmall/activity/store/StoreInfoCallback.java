/*
 * Fills the store info screen from the store-info reply. It stores the store info on the activity,
 * loads the logo, and writes the name, counts, score, contact, introduction, opening time and
 * favorite button label. Each outcome hides the loading indicator; cached and failed replies do
 * nothing more.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.GetStroeInfoResponse;
import com.evredor.sdk.Network.ImageLoaderHelper;

/**
 * 类描述：获取商店信息回调
 */
class StoreInfoCallback implements BusinessCallback {

    final StoreInfoActivity activity;

    StoreInfoCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {

        activity.hideLoading();
        GetStroeInfoResponse response = (GetStroeInfoResponse)object;
        activity.storeInfo = response.getStoreInfo();

        // The logo is loaded only when the logo string is non-null and non-empty.
        if (activity.storeInfo != null && activity.storeInfo.getLogo()!= null && activity.storeInfo.getLogo() .length()>0){
            ImageLoaderHelper.getInstance().displayImageNoCheck(activity.storeInfo.getLogo(), activity.storeIcon);
        }


        if (activity.storeInfo != null){
            activity.storeName.setText(activity.storeInfo.getStoreName());
            activity.favoriteCount.setText(activity.storeInfo.getFavoriteCount()+"人已收藏");

            // Sets the activity's shared format to at least two fraction digits before each use.
            activity.percentFormat.setMinimumFractionDigits(2);
            //  店铺评分
            float percentValue = (float)(Double.parseDouble(activity.storeInfo.getStoreScore())/5);
            activity.scoreView.setText("店铺评分: " + activity.percentFormat.format(percentValue));

            //  全部分类
            activity.allValue.setText(activity.storeInfo.getProductCount());
            //  新品
            activity.newValue.setText(activity.storeInfo.getSaleCount());
            //  优惠券
            activity.couponValue.setText(activity.storeInfo.getFavoriteCount());
            //  电话
            activity.phoneValue.setText(activity.storeInfo.getCustomerService());
            //  介绍
            activity.synopsisValue.setText(activity.storeInfo.getCompanyIntroduct());
            //  营业时间
            activity.shopTime.setText(activity.storeInfo.getOpenTime());

            // "1" labels the button 已收藏; any other value labels it 收藏店铺.
            if(activity.storeInfo.getFavoriteState().equals("1")){

                activity.favoriteButton.setText("已收藏");
            } else{

                activity.favoriteButton.setText("收藏店铺");
            }
        }

    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        // A cached reply only dismisses the loading indicator; none of its data is shown.
        activity.hideLoading();
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
    }

}
