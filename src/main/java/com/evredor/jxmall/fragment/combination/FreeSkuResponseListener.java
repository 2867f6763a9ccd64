/*
 * Applies the answer to FreeSKUFragment.loadSpecData by setting the price, picture, skuNo and
 * confirm button state. It writes the fragment's package-private fields directly, and each
 * callback ends the loading state that onSpecSelected started.
 */
package com.evredor.jxmall.fragment.combination;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.SKUModel.SpceResponse;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.ToastUtils;
import com.evredor.sdk.util.Logger;

class FreeSkuResponseListener implements BusinessCallback {
    final FreeSKUFragment fragment;

    FreeSkuResponseListener(FreeSKUFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        // Hidden before the isAdded check, so the loading is cleared even when the sheet is
        // already gone.
        fragment.hideLoading();
        SpceResponse data = (SpceResponse) response;
        // An answer that arrives after the sheet was removed is dropped, since getResources below
        // throws on a detached fragment.
        if (data != null && fragment.isAdded()) {
            // shopPrice is stored as well as shown because submitSelection copies it into the
            // item.
            fragment.shopPrice = data.getSelecSpceData().getPrice();
            fragment.priceText.setText(fragment.shopPrice);
            ImageLoaderHelper.getInstance().displayImageNoCheck(data.getSelecSpceData().getSamllPictureUrl(), fragment.picImage);
            fragment.skuNo = data.getSelecSpceData().getSkuNo();
            fragment.selectedText.setText(fragment.selectedNames);
            Logger.info("selectedContent = " + fragment.selectedNames);
            // The stock must be a decimal integer string, or parseInt throws
            // NumberFormatException. Any positive stock enables confirm whatever the quantity; "0"
            // disables it and shows "库存不足".
            if ( Integer.parseInt(data.getSelecSpceData().getStock()) > 0 ) {
                fragment.confirmButton.setEnabled(true);
                fragment.confirmButton.setText("确定");
                fragment.confirmButton.setTextColor(fragment.getResources().getColor(R.color.white));
                fragment.confirmButton.setBackground(fragment.getResources().getDrawable(R.drawable.shape_full_red));
            }else {
                fragment.confirmButton.setEnabled(false);
                fragment.confirmButton.setText("库存不足");
                fragment.confirmButton.setTextColor(fragment.getResources().getColor(R.color.pub_item_sub_title_color));
                fragment.confirmButton.setBackground(fragment.getResources().getDrawable(R.drawable.shape_full_gray));
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject cache) {
        fragment.hideLoading();
        // A cached answer only shows its message and changes no fields.
        ToastUtils.show(fragment.getActivity(), cache.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        // The toast needs resources, so it is shown only while the fragment is attached.
        if ( fragment.isAdded() ) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
    }
}
