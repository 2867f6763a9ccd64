/*
 * Variant of the evaluation list that keeps only evaluations that have pictures. It fetches pages
 * through the same UserApi call, and PictureEvaluateResponseCallback filters each page before
 * appending it to evaluationList. Refresh and load-more reach requestData through
 * PictureEvaluateRefreshHandler and PictureEvaluateLoadMoreListener. Each request first resets the
 * empty view and the list container to their loaded state.
 */
package com.evredor.jxmall.fragment.evaluation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.evaluation.EvaluationAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationListModel;
import com.evredor.sdk.DataCenter.User.UserApi;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PictureEvaluateFragment extends BaseFragment {

    LinearLayout emptyLayout;
    PtrClassicFrameLayout ptrLayout;
    RecyclerView recyclerView;
    List<EvaluationListModel> evaluationList = new ArrayList<>();
    EvaluationAdapter adapter;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
    /**
     * Activity captured in initView; the callback uses it to show toasts.
     */
    Context context;
    private static final int pageSize = 20;
    /**
     * Next one-based page to fetch. The callback increments it after each non-empty success,
     * including pages whose items were all filtered out.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_picture_evaluate, container, false);

    }

    @Override
    public void onActivityCreated(Bundle  savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first, because requestData uses emptyLayout and ptrLayout
        // immediately.
        initView();
        requestData(true);
    }

    private void initView() {
        context = getActivity();
        emptyLayout = (LinearLayout) getView().findViewById(R.id.ll_picture_evaluate);
        ptrLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_framelayout_pull);
        recyclerView = (RecyclerView) getView().findViewById(R.id.rcv_picture_evaluate);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EvaluationAdapter(context);

        recyclerView.setHasFixedSize(true);

        // 设置下拉刷新Handler
        ptrLayout.setPtrHandler(new PictureEvaluateRefreshHandler(this));

        ptrLayout.setOnLoadMoreListener(new PictureEvaluateLoadMoreListener(this));
        adapter.setItemClickListener(new PictureEvaluateItemListener(this));

    }

    final void requestData(boolean isRefresh) {

        // Resetting visibility here lets a list that was shown as empty reappear once a new
        // request starts; the callback may hide it again.
        emptyLayout.setVisibility(View.GONE);
        ptrLayout.setVisibility(View.VISIBLE);

        if (isRefresh) {
            page = 1;
        }
        showLoading(false);
        UserApi.getOrderAppList("", page, pageSize, new PictureEvaluateResponseCallback(this, isRefresh));
    }
}
