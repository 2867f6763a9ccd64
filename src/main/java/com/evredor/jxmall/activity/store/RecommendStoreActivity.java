/*
 * Shows a paged list of stores for the fixed group key recommendedStore inside a pull-to-refresh
 * layout. onCreate builds the views and the store adapter, attaches the item click listener and
 * then requests page one. The refresh and load-more handlers call back into requestStores.
 * RecommendStoreResultCallback receives each page together with a flag that tells whether it was
 * the first page.
 */
package com.evredor.jxmall.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.StoreListAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Sales.Model.StoreListModel;
import com.evredor.sdk.DataCenter.Sales.SalesApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选店铺界面
 */
public class RecommendStoreActivity extends BaseFragmentActivity {

    RecyclerView recyclerView;
    LinearLayout emptyView;
    LinearLayoutManager layoutManager;
    StoreListAdapter storeAdapter;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF adapter;
    Context context;
    /**
     * Sent unchanged with every store request.
     */
    private String groupKey = "recommendedStore";
    List<StoreListModel> stores = new ArrayList<>();
    private static final int PAGE_SIZE = 10;
    /**
     * Page sent with the next request; requestStores resets it to 1 for a first page and otherwise
     * sends it as it stands.
     */
    int page = 1;
    PtrClassicFrameLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_store);
        initViews();
        initListeners();
        // Runs after initListeners, so the adapter already has its click listener when results
        // arrive.
        requestStores(true);
    }

    private void initViews() {
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.rcs_rv);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_framelayout_pull);
        emptyView = (LinearLayout) findViewById(R.id.rcs_ll);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Not attached to the RecyclerView in this class.
        storeAdapter = new StoreListAdapter(context);
        //下拉刷新监听
        refreshLayout.setPtrHandler(new RecommendStoreRefreshHandler(this));
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new RecommendStoreLoadMoreListener(this));
    }

    private void initListeners() {
        storeAdapter.setListener(new RecommendStoreItemClickListener(this));
    }

    final void requestStores(boolean isFirstPage) {
        if (isFirstPage) {
            page = 1;
        }
        // Loading is shown before each request; hiding it is left to the result callback.
        showLoading(false);
        SalesApi.fetchStoreGroom(groupKey, page, PAGE_SIZE, new RecommendStoreResultCallback(this, isFirstPage));
    }

}
