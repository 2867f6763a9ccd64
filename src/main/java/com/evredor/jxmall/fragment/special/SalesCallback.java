/*
 * Receives the sales index response for SpecialFragment, both on the first load and on
 * pull-to-refresh. It pushes each of the response's four sections into the fragment's adapter. The
 * fragment's adapter and ptrFrame fields are package-private, so this callback can reach them. A
 * cached result only toasts its message and does not fill the adapter.
 */
package com.evredor.jxmall.fragment.special;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Sales.Model.ActionModel;
import com.evredor.sdk.DataCenter.Sales.Model.PlatformSalesModel;
import com.evredor.sdk.DataCenter.Sales.Model.SalesProductModel;
import com.evredor.sdk.DataCenter.Sales.Model.SpecialResponse;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills SpecialFragment's adapter from a SpecialResponse. Every outcome hides progress and calls
 * ptrFrame.refreshComplete(), so the frame ends the same way whatever happens.
 */
class SalesCallback implements BusinessCallback {
    final SpecialFragment fragment;

    SalesCallback(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.hideLoading();

        // Throws ClassCastException if the object handed back is not a SpecialResponse.
        SpecialResponse salesResponse = (SpecialResponse)object;

        // Each section is copied only when its array is non-null and non-empty; otherwise no
        // setter is called and the adapter keeps what it held. So a refresh that returns no slides
        // leaves the earlier banners in place. For example, a slide array of three models becomes
        // a three-element list in the same order.
        if (salesResponse.getFlashsale_slide() != null && salesResponse.getFlashsale_slide().length > 0) {
            List<ActionModel> banners = new ArrayList<ActionModel>();
            for (int i = 0; i < salesResponse.getFlashsale_slide().length; i++) {
                banners.add(salesResponse.getFlashsale_slide()[i]);
            }
            fragment.adapter.setBanners(banners);
            // notifyDataSetChanged runs once per filled section, so a response with all four
            // sections redraws the list four times.
            fragment.adapter.notifyDataSetChanged();
        }

        if (salesResponse.getFlashSaleProductWindow() != null && salesResponse.getFlashSaleProductWindow().length > 0) {
            List<SalesProductModel> products = new ArrayList<SalesProductModel>();
            for (int i = 0; i < salesResponse.getFlashSaleProductWindow().length; i++) {
                products.add(salesResponse.getFlashSaleProductWindow()[i]);
            }
            fragment.adapter.setProducts(products);
            fragment.adapter.notifyDataSetChanged();
        }

        if (salesResponse.getTmFirstAd() != null && salesResponse.getTmFirstAd().length > 0) {
            List<ActionModel> singleBanners = new ArrayList<ActionModel>();
            for (int i = 0; i < salesResponse.getTmFirstAd().length; i++) {
                singleBanners.add(salesResponse.getTmFirstAd()[i]);
            }
            fragment.adapter.setSingleBanners(singleBanners);
            fragment.adapter.notifyDataSetChanged();
        }

        if (salesResponse.getFlashSalePromotionWindow() != null && salesResponse.getFlashSalePromotionWindow().length > 0) {
            List<PlatformSalesModel> platformSales = new ArrayList<PlatformSalesModel>();
            for (int i = 0; i < salesResponse.getFlashSalePromotionWindow().length; i++) {
                platformSales.add(salesResponse.getFlashSalePromotionWindow()[i]);
            }
            // This is the list that FlashSaleClickListener indexes by tapped position.
            fragment.adapter.setPlatformSales(platformSales);
            fragment.adapter.notifyDataSetChanged();
        }

        // Reached after all four checks, even when every section was empty or null.
        fragment.ptrFrame.refreshComplete();
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        fragment.hideLoading();
        ToastUtils.show(fragment.getActivity(), object.getMessage());
        fragment.ptrFrame.refreshComplete();
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        // getResources() throws once the fragment is detached, so the toast is skipped then.
        // hideProgress and ptrFrame.refreshComplete() still run.
        if (fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        fragment.ptrFrame.refreshComplete();
    }
}
