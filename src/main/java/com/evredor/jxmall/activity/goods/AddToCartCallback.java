/*
 * Updates the cart badge after an add-to-cart request from FreeCombinationActivity finishes. On
 * success it adds the added count to the cart total stored through BadgeUtils, shows or hides the
 * badge, and shows a toast. The cache and failure paths show a message and leave the stored total
 * unchanged. Every outcome calls hideLoading first, so the loading indicator goes away on every
 * path.
 */
package com.evredor.jxmall.activity.goods;

import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.ToastUtils;

class AddToCartCallback implements BusinessCallback {
    final FreeCombinationActivity activity;
    /**
     * Number of items the request added; it is added to the stored cart total on success.
     */
    final int count;
    AddToCartCallback(FreeCombinationActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();

        int prevCartNum = BadgeUtils.getCartNum(activity.context);

        // Worked example: a stored total of 3 and a count of 2 store 5 and display "5".
        int cartNum = prevCartNum + count;

        BadgeUtils.setCartNum(activity.context, cartNum);

        // A total of zero or less hides the badge instead of showing "0".
        if (cartNum > 0) {
            activity.cartNumText.setVisibility(TextView.VISIBLE);
            activity.cartNumText.setText(String.valueOf(cartNum));
        } else {
            activity.cartNumText.setVisibility(TextView.GONE);
        }

        ToastUtils.show(activity.context, "加入购物车成功");
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        activity.hideLoading();
        // The server message is shown instead of the success text, and the cart total is not
        // changed.
        ToastUtils.show(activity, object.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }

}
