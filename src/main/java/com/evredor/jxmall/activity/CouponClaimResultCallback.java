/*
 * Finishes one coupon claim. Each of the three outcomes shows a toast on the main activity, hides
 * the spinner and shows the card again, so the card reappears whether or not the claim succeeded.
 */
package com.evredor.jxmall.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class CouponClaimResultCallback implements BusinessCallback {
    final ProgressBar progressBar;
    final View claimView;
    final CouponClaimListener claimListener;

    /**
     * Reaches the activity through the listener, whose mainActivity field supplies the context for
     * each toast.
     */
    CouponClaimResultCallback(CouponClaimListener claimListener, ProgressBar progressBar, View claimView) {
        this.claimListener = claimListener;
        this.progressBar = progressBar;
        this.claimView = claimView;
    }

    @Override
    public void onSuccess(MKBaseObject result) {
        ToastUtils.show(claimListener.mainActivity, "恭喜,领券成功!");
        progressBar.setVisibility(View.GONE);
        claimView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCacheLoaded(MKBaseObject result) {
        // On a cached reply the toast shows the message carried by that result instead of a fixed
        // text.
        ToastUtils.show(claimListener.mainActivity, result.getMessage());
        progressBar.setVisibility(View.GONE);
        claimView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        ToastUtils.show(claimListener.mainActivity, "领取失败");
        progressBar.setVisibility(View.GONE);
        claimView.setVisibility(View.VISIBLE);
    }
}
