/*
 * Does for the complaints tab what the after-sale list callback does for its tab. It merges one
 * page of ComplaintsModel rows into complaintList, sets the refresh frame's load-more state, and
 * advances pageIndex after a non-empty page. isRefresh marks a page-1 request, whose reply
 * replaces the list instead of extending it. Because updateEmptyView looks only at afterSaleList,
 * the empty placeholder and its text are set directly here.
 */
package com.evredor.jxmall.fragment.aftersale;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintListResponse;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintsModel;
import com.evredor.sdk.util.ToastUtils;

class ComplaintListCallback implements BusinessCallback {

    final RefundListFragment fragment;
    final boolean isRefresh;

    ComplaintListCallback(RefundListFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.hideLoading();
        ComplaintListResponse response = (ComplaintListResponse)object;
        // A null or empty page ends paging. A refresh also empties both the shared list and the
        // adapter's list, while a load-more keeps the rows already shown.
        if(response.getComplaintList() == null || response.getComplaintList().length <= 0) {//已经加载所有数据
            if (isRefresh){
                fragment.complaintList.clear();
                fragment.listAdapter.getComplaintsList().clear();
                fragment.listAdapter.notifyDataSetChanged();
            }
            fragment.ptrFrameLayout.refreshComplete();
            fragment.ptrFrameLayout.setLoadMoreEnable(false);
        }else{
            if (isRefresh){
                fragment.complaintList.clear();
            }
            // Appends each complaint of the page in order, so the list grows across load-more
            // calls.
            for(int i = 0; i < response.getComplaintList().length; i++){
                ComplaintsModel mComplaintModel = new ComplaintsModel();
                mComplaintModel = response.getComplaintList()[i];
                fragment.complaintList.add(mComplaintModel);
            }
            if(isRefresh) {
                // After a refresh pageIndex is 1: with totalPage 2, 1 < 2 turns load-more on, and
                // the equal and greater cases both turn it off.
                if (fragment.pageIndex < response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.setLoadMoreEnable(true);
                } else if (fragment.pageIndex == response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.setLoadMoreEnable(false);
                } else {
                    fragment.ptrFrameLayout.setLoadMoreEnable(false);
                }
            }else {
                // For a load-more, pageIndex 2 with totalPage 4 passes true and keeps paging open,
                // while pageIndex 4 passes false.
                if (fragment.pageIndex < response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.loadMoreComplete(true);
                } else if (fragment.pageIndex == response.getWm().getTotalPage()) {
                    fragment.ptrFrameLayout.loadMoreComplete(false);
                } else {
                    fragment.ptrFrameLayout.loadMoreComplete(false);
                }
            }
            fragment.listAdapter.setComplaintsList(fragment.complaintList);
            fragment.listAdapter.notifyDataSetChanged();
            fragment.ptrFrameLayout.refreshComplete();

            // Advanced after the comparisons, so those comparisons judge the page just received.
            fragment.pageIndex++;
        }
        // Set here rather than through updateEmptyView, which only checks afterSaleList.
        if (fragment.complaintList.isEmpty()) {
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                // The complaint text is set only when refundType is -1; otherwise the placeholder
                // keeps whatever text it already had.
                if (fragment.refundType == -1) {
                    fragment.emptyText.setText("还没有投诉的订单哦");
                }
            }
        } else {
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        fragment.hideLoading();
        fragment.ptrFrameLayout.refreshComplete();
        fragment.ptrFrameLayout.setLoadMoreEnable(false);
        // Unlike onSuccess, this sets the placeholder text without checking refundType, and only
        // on a refresh.
        if (isRefresh) {
            fragment.complaintList.clear();
            fragment.listAdapter.getComplaintsList().clear();
            fragment.listAdapter.notifyDataSetChanged();
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.emptyText.setText("还没有投诉的订单哦");
            }
        }
        ToastUtils.show(fragment.context, object.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        fragment.ptrFrameLayout.refreshComplete();
        fragment.ptrFrameLayout.setLoadMoreEnable(false);
        if(isRefresh){
            fragment.complaintList.clear();
            fragment.listAdapter.getComplaintsList().clear();
            fragment.listAdapter.notifyDataSetChanged();
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.emptyText.setText("还没有投诉的订单哦");
            }
        }
        // getResources needs an attached fragment, so the error toast is dropped once the fragment
        // is detached.
        if (fragment.isAdded())
            ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
    }
}
