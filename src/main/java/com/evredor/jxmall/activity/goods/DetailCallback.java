/*
 * Handles the reply to a request started from DetailActivity. Success calls openOnlineService, a
 * cached result shows the server's message, and failure shows the generic network error string.
 * None of the three paths changes any loading state.
 */
package com.evredor.jxmall.activity.goods;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class DetailCallback implements BusinessCallback {
    final DetailActivity detailActivity;

    DetailCallback(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        detailActivity.openOnlineService();
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        ToastUtils.show(detailActivity, object.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(detailActivity, detailActivity.getResources().getString(R.string.http_error));
    }
}
