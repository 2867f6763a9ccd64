/*
 * Handles the result of one evaluation page request and records whether it came from a refresh or
 * a load-more. On a non-empty success it appends the rows to evaluationList. On a refresh it
 * installs a new header/footer wrapper adapter; on a load-more it notifies the existing one. It
 * then sets the load-more state by comparing page with the server's total and advances page. Cache
 * results, failures and empty pages stop the refresh and disable load-more.
 */
package com.evredor.jxmall.fragment.evaluation;

import android.view.View;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.MyEvaluation.AllEvaluationResponse;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationListModel;
import com.evredor.sdk.util.Logger;

class AllEvaluateResponseCallback implements BusinessCallback {

    final AllEvaluateFragment fragment;
    final boolean isRefresh;

    AllEvaluateResponseCallback( AllEvaluateFragment allEvaluateFragment, boolean flag ) {
        this.fragment = allEvaluateFragment;
        this.isRefresh = flag;
    }

    @Override
    public void onCacheLoaded( MKBaseObject result ) {
        // A cached result is handled like a failure: its content is ignored, and on a refresh the
        // list container is hidden.
        if (this.isRefresh) {
            this.fragment.ptrLayout.setVisibility(View.GONE);
        }

        Logger.info("数据长度不够");
        this.fragment.ptrLayout.refreshComplete();
        this.fragment.ptrLayout.setLoadMoreEnable(false);
        this.fragment.dismissLoading();
    }

    @Override
    public void onFailure() {
        if (this.isRefresh) {
            this.fragment.ptrLayout.setVisibility(View.GONE);
        }
        Logger.info("数据长度不够");
        this.fragment.ptrLayout.refreshComplete();
        this.fragment.ptrLayout.setLoadMoreEnable(false);
        this.fragment.dismissLoading();
    }

    @Override
    public void onSuccess( MKBaseObject result ) {
        this.fragment.dismissLoading();

        AllEvaluationResponse response = (AllEvaluationResponse) result;
        // The server's total page count decides whether more pages are offered.
        int totalPage = response.getWm().getTotalPage();
        if ((response.getList() != null) && (response.getList().length > 0)) {
            this.fragment.emptyLayout.setVisibility(View.GONE);
            this.fragment.ptrLayout.setVisibility(View.VISIBLE);
            //加载
            if (this.isRefresh) {
                // Only a refresh discards earlier rows; a load-more keeps them and appends this
                // page.
                this.fragment.evaluationList.clear();
            }
            for (int i = 0; i < response.getList().length; i++) {
                EvaluationListModel evaluationListModel = response.getList()[i];
                this.fragment.evaluationList.add(evaluationListModel);
            }
            if (this.isRefresh) {
                this.fragment.adapter.setEvaluationList(this.fragment.evaluationList);
                this.fragment.wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(this.fragment.adapter);
                this.fragment.recyclerView.setAdapter(this.fragment.wrapperAdapter);
                //第一次加载
                if (this.fragment.page < totalPage) {
                    this.fragment.ptrLayout.setLoadMoreEnable(true);
                    Logger.info("第一次加载,可以加载更多");
                } else if (this.fragment.page == totalPage) {
                    this.fragment.ptrLayout.setLoadMoreEnable(false);
                    Logger.info("第一次加载,不可以加载更多");
                }
            }

            if (!this.isRefresh) {
                // Example: loading page 2 of 3 reports more data available, while page 3 of 3
                // disables load-more.
                if (this.fragment.page < totalPage) {
                    this.fragment.ptrLayout.loadMoreComplete(true);
                    Logger.info("非第一次,可以加载更多");
                } else if (this.fragment.page == totalPage) {
                    this.fragment.ptrLayout.setLoadMoreEnable(false);
                    this.fragment.ptrLayout.loadMoreComplete(false);
                    Logger.info("非第一次,不可以加载更多");
                }

                this.fragment.adapter.setEvaluationList(this.fragment.evaluationList);
                this.fragment.wrapperAdapter.notifyDataSetChanged();
            }
            this.fragment.ptrLayout.refreshComplete();
            // page is advanced only here, after a non-empty success.
            this.fragment.page++;
        } else {
            //数据长度不够
            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
            if (this.isRefresh) {
                this.fragment.ptrLayout.setVisibility(View.GONE);
            }
            Logger.info("数据长度不够");
            this.fragment.ptrLayout.refreshComplete();
            this.fragment.ptrLayout.setLoadMoreEnable(false);
        }
        // Runs on both branches, so the inner adapter is redrawn from evaluationList after every
        // success.
        this.fragment.adapter.setEvaluationList(this.fragment.evaluationList);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
