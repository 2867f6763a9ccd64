/*
 * Applies the answer to SkuFragment.loadSkuData by setting the price, picture, skuNo, stock and
 * confirm button state. Each callback ends the loading state that onSpecSelected started, and the
 * results go straight into the fragment's package-private fields.
 */
package com.evredor.jxmall.fragment.combination;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.SKUModel.SpceResponse;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.ToastUtils;
import com.evredor.sdk.util.Logger;

class SkuResponseListener implements BusinessCallback {
    final SkuFragment fragment;

    SkuResponseListener(SkuFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        // Hidden before the isAdded check, so a late answer still clears the loading.
        fragment.hideLoading();
        SpceResponse data = (SpceResponse) response;
        // Skips answers that arrive after the sheet was removed, since getResources would throw on
        // a detached fragment.
        if (data != null && fragment.isAdded()) {
            // The price is only shown here, not stored on the fragment.
            fragment.priceText.setText(data.getSelecSpceData().getPrice());
            ImageLoaderHelper.getInstance().displayImageNoCheck(data.getSelecSpceData().getSamllPictureUrl(), fragment.picImage);
            fragment.skuNo = data.getSelecSpceData().getSkuNo();
            fragment.selectedText.setText(fragment.selectedNames);
            // The stock must be a decimal integer string, or parseInt throws
            // NumberFormatException. It is kept on the fragment for the confirm handler.
            fragment.stock = Integer.parseInt(data.getSelecSpceData().getStock());
            Logger.info("selectedContent = " + fragment.selectedNames);
            // Confirm is enabled only when stock covers the current quantity. For
            // example, stock 5 with quantity 6 shows "库存不足".
            if ( fragment.stock >= fragment.specAdapter.getQuantity()) {
                // The check uses the quantity at the moment the answer arrives; this method runs
                // again only after another lookup.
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
        // A cached answer only shows its message and applies no data.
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
