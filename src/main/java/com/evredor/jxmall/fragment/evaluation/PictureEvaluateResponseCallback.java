/*
 * Handles one page response for the picture-only list and records whether it came from a refresh
 * or a load-more. On success it keeps only evaluations with a non-empty picture list and appends
 * them. On a refresh it installs a new wrapper adapter; on a load-more it notifies the existing
 * one. It then sets the load-more state from page against the server's total and advances page.
 * Cached results and failures stop the refresh, disable load-more and show a toast.
 */
package com.evredor.jxmall.fragment.evaluation;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.MyEvaluation.AllEvaluationResponse;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationListModel;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.util.ToastUtils;

class PictureEvaluateResponseCallback implements BusinessCallback {

    final PictureEvaluateFragment fragment;
    final boolean isRefresh;

    PictureEvaluateResponseCallback( PictureEvaluateFragment pictureEvaluateFragment, boolean flag ) {
        this.fragment = pictureEvaluateFragment;
        this.isRefresh = flag;
    }

    @Override
    public void onCacheLoaded( MKBaseObject result ) {
        // Cache content is not displayed; only its message is toasted, and on a refresh the list
        // container is hidden.
        this.fragment.dismissLoading();
        if (this.isRefresh) {
            this.fragment.ptrLayout.setVisibility(View.GONE);
        }
        this.fragment.ptrLayout.refreshComplete();
        this.fragment.ptrLayout.setLoadMoreEnable(false);
        ToastUtils.show(this.fragment.context, result.getMessage());
    }

    @Override
    public void onFailure() {
        this.fragment.dismissLoading();
        if (this.isRefresh) {
            this.fragment.ptrLayout.setVisibility(View.GONE);
        }
        this.fragment.ptrLayout.refreshComplete();
        this.fragment.ptrLayout.setLoadMoreEnable(false);
        // getResources throws when the fragment is not attached, so the toast is wrapped and any
        // exception is only printed.
        try {
            ToastUtils.show(this.fragment.context, this.fragment.getResources().getString(R.string.http_error));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSuccess( MKBaseObject result ) {
        this.fragment.dismissLoading();

        AllEvaluationResponse response = (AllEvaluationResponse) result;
        int totalPageCount = response.getWm().getTotalPage();
        // On an empty or missing list during a refresh, the empty view replaces the list and the
        // adapter is redrawn with the current rows. During a load-more the rows stay, and
        // load-more is turned off in both cases.
        if ((response.getList() == null) || (response.getList().length <= 0)) {
            //数据长度不够
            if (this.isRefresh) {
                this.fragment.ptrLayout.setVisibility(View.GONE);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.adapter.setEvaluationList(this.fragment.evaluationList);
                this.fragment.adapter.notifyDataSetChanged();
            }
            this.fragment.ptrLayout.refreshComplete();
            this.fragment.ptrLayout.setLoadMoreEnable(false);
        } else {
            //加载
            if (this.isRefresh) {
                this.fragment.evaluationList.clear();
            }
            for (int i = 0; i < response.getList().length; i++) {
                EvaluationListModel evaluationListModel = response.getList()[i];
                EvaluationPictureModel[] pictureModels = evaluationListModel.getPicList();
                // Evaluations without pictures are dropped: a page of 20 items with 5 that have
                // pictures adds 5 rows.
                if (pictureModels != null && pictureModels.length > 0) {
                    this.fragment.evaluationList.add(evaluationListModel);
                }
            }

            if (this.isRefresh) {
                this.fragment.adapter.setEvaluationList(this.fragment.evaluationList);
                this.fragment.wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(this.fragment.adapter);
                this.fragment.recyclerView.setAdapter(this.fragment.wrapperAdapter);
                //第一次加载
                if (this.fragment.page < totalPageCount) {
                    this.fragment.ptrLayout.setLoadMoreEnable(true);
                } else if (this.fragment.page == totalPageCount) {
                    this.fragment.ptrLayout.setLoadMoreEnable(false);
                }
            }

            if (!this.isRefresh) {
                if (this.fragment.page < totalPageCount) {
                    this.fragment.ptrLayout.loadMoreComplete(true);
                } else if (this.fragment.page == totalPageCount) {
                    // On the last page this only reports no more data through
                    // loadMoreComplete(false) and does not call setLoadMoreEnable(false).
                    this.fragment.ptrLayout.loadMoreComplete(false);
                }
                this.fragment.adapter.setEvaluationList(this.fragment.evaluationList);
                this.fragment.wrapperAdapter.notifyDataSetChanged();
            }
            this.fragment.ptrLayout.refreshComplete();
            // page advances even when filtering kept no rows, so the next load-more asks for the
            // following server page.
            this.fragment.page++;
        }
    }
}
