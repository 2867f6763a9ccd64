/*
 * Applies the result of one used-coupon page request directly to the fragment's fields. isRefresh
 * tells whether the request restarted at page 1. It decides whether results replace or extend the
 * list, and whether an empty or failed result swaps in the empty layout. Every outcome dismisses
 * loading and ends the frame's refresh state.
 */
package com.evredor.jxmall.fragment.coupon;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Model.CouponseResponse;
import com.evredor.sdk.util.ToastUtils;

class UsedCouponResponseCallback implements BusinessCallback
{

    final UsedCouponFragment fragment;
    final boolean isRefresh;

    UsedCouponResponseCallback(UsedCouponFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        isRefresh = refresh;
    }

    /**
     * A cached result is handled like a failure, except that the toast shows the object's own
     * message; load-more is switched off.
     */
    @Override
    public void onCacheLoaded(MKBaseObject object)
    {
        fragment.dismissLoading();
        if(isRefresh)
        {
            fragment.ptrFrame.setVisibility(View.GONE);
            fragment.nullLayout.setVisibility(View.VISIBLE);
        }
        fragment.ptrFrame.refreshComplete();
        fragment.ptrFrame.setLoadMoreEnable(false);
        ToastUtils.show(fragment.getActivity(), object.getMessage());
    }

    @Override
    public void onFailure()
    {
        fragment.dismissLoading();
        if(isRefresh)
        {
            fragment.ptrFrame.setVisibility(View.GONE);
            fragment.nullLayout.setVisibility(View.VISIBLE);
        }
        fragment.ptrFrame.refreshComplete();
        fragment.ptrFrame.setLoadMoreEnable(false);
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }

    @Override
    public void onSuccess(MKBaseObject object)
    {
        fragment.dismissLoading();
        CouponseResponse response = (CouponseResponse)object;
        // A non-empty page is appended and advances page; an empty one only changes the screen on
        // refresh, where it means there are no coupons at all.
        if(response.getCoupons().length > 0)
        {
            int totalPage = response.getTotalPage();
            if(isRefresh)
                fragment.coupons.clear();
            for(int i = 0; i < response.getCoupons().length; i++)
                fragment.coupons.add(response.getCoupons()[i]);

            // After a refresh, load-more stays on only while pages remain, e.g. page 1 of
            // totalPage 3 enables it, while page 1 of 1 disables it.
            if(isRefresh)
                if(fragment.page < totalPage)
                    fragment.ptrFrame.setLoadMoreEnable(true);
                else
                if(fragment.page == totalPage)
                    fragment.ptrFrame.setLoadMoreEnable(false);
                else
                    fragment.ptrFrame.setLoadMoreEnable(false);
            // After a load-more the same comparison tells the frame whether more can follow: page
            // 2 of 3 passes true, page 3 of 3 passes false.
            if(!isRefresh)
                if(fragment.page < totalPage)
                    fragment.ptrFrame.loadMoreComplete(true);
                else
                if(fragment.page == totalPage)
                    fragment.ptrFrame.loadMoreComplete(false);
                else
                    fragment.ptrFrame.loadMoreComplete(false);
            // The adapter receives the fragment's list through tab index 1 and setInvalidCoupons
            // before redrawing.
            fragment.adapter.setTabIndex(1);
            fragment.adapter.setInvalidCoupons(fragment.coupons);
            fragment.adapter.notifyDataSetChanged();
            fragment.ptrFrame.refreshComplete();
            // The title becomes the fixed label followed by the response's total count in
            // parentheses, so a total of 45 ends in (45).
            fragment.titleView.setText((new StringBuilder()).append("\u5DF2\u4F7F\u7528(").append(response.getTotalNum()).append(")").toString());
            // Incremented only after a non-empty page, so a failed or empty load leaves it
            // pointing at the same page.
            fragment.page++;
        } else
        {
            // On load-more, an empty page keeps the coupons already shown and just turns load-more
            // off.
            if(isRefresh)
            {
                fragment.titleView.setText("\u5DF2\u4F7F\u7528(0)");
                fragment.coupons.clear();
                fragment.adapter.setTabIndex(1);
                fragment.adapter.setInvalidCoupons(fragment.coupons);
                fragment.adapter.notifyDataSetChanged();
                fragment.ptrFrame.setVisibility(View.GONE);
                fragment.nullLayout.setVisibility(View.VISIBLE);
            }
            fragment.ptrFrame.refreshComplete();
            fragment.ptrFrame.setLoadMoreEnable(false);
        }
    }
}
