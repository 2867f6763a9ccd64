/*
 * Fills the store home screen from the store-home reply. It copies products, hot products,
 * banners, side banners and store info onto the activity. It then updates the header, attaches the
 * banner click and passes each non-empty list to the home fragment. BannerClickListener later
 * reads the banners array stored here. Cached and failed replies only show a toast.
 */
package com.evredor.jxmall.activity.store;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Store.Model.StoreHomeIfoResponse;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.ToastUtils;

/**
 * 类描述： 获取商店主页回调
 */
class StoreHomeCallback implements BusinessCallback {

    final StoreHomeActivity activity;

    StoreHomeCallback(StoreHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {

        // All five fields are assigned before any view is touched, even when the reply holds null,
        // replacing earlier values.
        StoreHomeIfoResponse storeHomeIfoResponse = (StoreHomeIfoResponse)object;
        activity.products = storeHomeIfoResponse.getStore_productWindow();
        activity.hotProducts = storeHomeIfoResponse.getStore_hotProductWindow();
        activity.banners = storeHomeIfoResponse.getStore_banner();
        activity.sideBanners = storeHomeIfoResponse.getStore_ad();
        activity.storeInfo = storeHomeIfoResponse.getStoreInfo();

        // The whole header (icon, logo, name and counts) is skipped when store info or its
        // favorite state is null.
        if(activity.storeInfo != null && activity.storeInfo.getFavoriteState() != null) {

            // "1" shows the collected icon; any other non-null state, such as "0", shows the plain
            // one.
            if("1".equals(activity.storeInfo.getFavoriteState())){

                activity.favoriteButton.setImageResource(R.mipmap.store_collected);

            } else {

                activity.favoriteButton.setImageResource(R.mipmap.store_collect);

            }

            ImageLoaderHelper.getInstance().displayImageNoCheck(activity.storeInfo.getLogo(), activity.logoImage);
            activity.storeNameView.setText(activity.storeInfo.getStoreName());
            // The sale count follows the "销量" prefix, so a count of 12 shows as 销量12.
            activity.saleCountView.setText("销量"+activity.storeInfo.getSaleCount());
            activity.favoriteCountView.setText(activity.storeInfo.getFavoriteCount());
        }

        // The click listener is attached only when at least one banner exists, which keeps
        // banners[0] valid when BannerClickListener reads it.
        if(activity.banners != null && activity.banners.length > 0){
            ImageLoaderHelper.getInstance().displayImageNoCheck(activity.banners[0].getImageUrl(), activity.bannerImage);
            activity.bannerImage.setOnClickListener(new BannerClickListener(this)); // 跳转 广告图
        }

        if(activity.sideBanners != null && activity.sideBanners.length > 0){
            // Each list reaches the fragment only when it is non-null and non-empty; otherwise
            // that setter is not called.
            activity.homeFragment.setBanners(activity.sideBanners);
        }

        if(activity.products != null && activity.products.length > 0){
            activity.homeFragment.setProducts(activity.products);
        }

        if(activity.hotProducts != null && activity.hotProducts.length > 0){
            activity.homeFragment.setHotProducts(activity.hotProducts);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        ToastUtils.show(activity,object.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity,activity.getResources().getString(R.string.http_error));
    }

}
