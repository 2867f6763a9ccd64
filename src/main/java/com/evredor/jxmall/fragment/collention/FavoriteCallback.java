/*
 * Hides the loading indicator of a FavoriteItemFragment whichever of the three outcomes a business
 * request reports; only a failure also shows the http_error string resource as a toast, using the
 * fragment's activity as context.
 */
package com.evredor.jxmall.fragment.collention;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class FavoriteCallback implements BusinessCallback {

    final FavoriteItemFragment fragment;

    FavoriteCallback(FavoriteItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject mkBaseObject) {
        fragment.dismissLoading();
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkBaseObject) {
        fragment.dismissLoading();
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }

}
