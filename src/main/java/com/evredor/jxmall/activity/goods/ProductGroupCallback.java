/*
 * Handles the reply to FreeCombinationActivity's product group request. Cached replies and
 * failures only hide loading and show a toast.
 */
package com.evredor.jxmall.activity.goods;

import android.widget.RadioButton;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.ProductGroupResponse;
import com.evredor.sdk.util.ToastUtils;

/**
 * 组合商品加载回调: keeps the product's groups, adds one radio button per group (its id is the
 * group index, which CombinationRadioListener uses) and selects the group given by checkId.
 */
class ProductGroupCallback implements BusinessCallback {
    final FreeCombinationActivity activity;

    ProductGroupCallback(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        // The array is kept on the activity so a selected button id can be mapped back to its
        // group.
        activity.productGroups = ((ProductGroupResponse) object).getGroupList();
        for (int i = 0; i < activity.productGroups.length; i++) {
            RadioButton button = new RadioButton(activity);
            // Ids run from 0 to n-1 in response order; with three groups the buttons get ids 0, 1
            // and 2.
            button.setId(i);
            button.setText(activity.productGroups[i].getGroupName());
            activity.radioGroup.addView(button);
        }
        // checkId must be one of those indexes for a group to be selected.
        activity.radioGroup.check(activity.checkId);
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
