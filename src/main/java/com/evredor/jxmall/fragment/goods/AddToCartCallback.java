/*
 * Handles the result of an add-to-cart request started from a DetailTopFragment. Every outcome
 * first hides the fragment's loading indicator. On success it adds the requested quantity to the
 * cart count stored by BadgeUtils and shows the new count on the hosting DetailActivity's cartNum
 * badge. Cache and failure outcomes only show a toast, and only while the fragment is still
 * attached.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.ToastUtils;

class AddToCartCallback implements BusinessCallback {
    final DetailTopFragment fragment;
    /**
     * Number of units the request added; onSuccess adds it to the stored cart count.
     */
    final int quantity;

    AddToCartCallback(DetailTopFragment fragment, int quantity) {
        super();
    	this.fragment = fragment;
        this.quantity = quantity;
    }

    @Override
    public void onSuccess(MKBaseObject result)
    {
        fragment.hideLoading();
        // Loading is hidden before this check, so the indicator clears even after detach; the rest
        // needs getActivity() and the DetailActivity cast.
        if(!fragment.isAdded())
            return;
        ToastUtils.show(fragment.getActivity(), "加入购物车成功");
        // The stored count is read, incremented and written back, e.g. stored 98 plus quantity 3
        // gives 101.
        int num = BadgeUtils.getCartNum(fragment.getActivity());
        num += quantity;
        Logger.info((new StringBuilder()).append("cartNum **** = ").append(num).toString());
        BadgeUtils.setCartNum(fragment.getActivity(), num);
        TextView view = ((DetailActivity)fragment.getActivity()).cartNum;
        view.setVisibility(View.VISIBLE);
        // The badge caps its text, e.g. 101 shows "99+" while 42 shows "42".
        if(num > 99)
            view.setText("99+");
        else
            view.setText((new StringBuilder()).append(num).append("").toString());
    }

    @Override
    public void onCacheLoaded(MKBaseObject result)
    {
        fragment.hideLoading();
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), result.getMessage());
    }

    @Override
    public void onFailure()
    {
    	fragment.hideLoading();
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }
}
