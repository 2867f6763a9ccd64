/*
 * Handles the answer to one comment-page request made by ProductCommentFragment, and updates that
 * fragment's views and shared comments list directly. Each instance carries the filter type and
 * clearList flag of its own request. On success these decide whether the tab counts are refreshed
 * and whether the page replaces or extends the list.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.CommentModel.CommentResponse;
import com.evredor.sdk.util.ToastUtils;

class CommentRequestCallback implements BusinessCallback{

    final ProductCommentFragment fragment;
    final String type;
    final Boolean clearList;

    CommentRequestCallback(ProductCommentFragment fragment,String type,Boolean clearList){
        this.fragment = fragment;
        this.type = type;
        this.clearList = clearList;
    }

    @Override
    public void onSuccess(MKBaseObject obj) {
        // The cast relies on the request path delivering a CommentResponse; any other MKBaseObject
        // throws ClassCastException here.
        CommentResponse response = (CommentResponse)obj;
        // An empty page leaves the existing comments untouched. It shows the empty layout unless it
        // is a further page after loaded comments.
        if(response.getList().length > 0){
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.commentList.setVisibility(View.VISIBLE);
            // tab counts are only refreshed for the unfiltered request
            if(type == null)
                fragment.updateTabCounts(response);
            if(clearList)
                fragment.comments.clear();
            for(int i = 0;i < response.getList().length;i++)
                fragment.comments.add(response.getList()[i]);
            fragment.commentAdapter.setComments(fragment.comments);
            fragment.commentAdapter.notifyDataSetChanged();
        } else if(!Boolean.FALSE.equals(clearList) || fragment.comments.isEmpty()) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure() {
        // getResources on a detached fragment throws, so the toast is skipped once the fragment
        // has left its activity.
        if(fragment.isAdded())
            ToastUtils.show(fragment.getActivity(),fragment.getResources().getString(R.string.http_error));
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        ToastUtils.show(fragment.getActivity(),obj.getMessage());
    }
}
