/*
 * Shows the products of one flash-sale event in a two-column grid with pull-to-refresh and
 * load-more. The event id and the title come from the launching intent. requestProducts fetches
 * pages of 10 through SalesApi, and SpecialProductCallback appends each page to the shared
 * products list and advances page. The refresh handler clears the list and reloads page 1, the
 * load-more handler requests the current page, and item taps open product details.
 */
package com.evredor.jxmall.activity.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.a.clicks.ShowcaseAdapter;
import com.evredor.jxmall.utils.CountdownListener;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Sales.Model.SalesProductModel;
import com.evredor.sdk.DataCenter.Sales.SalesApi;
import com.evredor.sdk.View.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SpecialFlashSaleActivity extends BaseFragmentActivity {

    Context context;

    private static final int PAGE_SIZE = 10;

    RecyclerView recyclerView;
    /**
     * 没有数据时显示的图片
     *
     */
    ImageView noDataView;
    ShowcaseAdapter productAdapter;
    GridLayoutManager layoutManager;
    /**
     * Shared by all pages: the callback appends each page here and gives this same list to the
     * adapter.
     */
    List<SalesProductModel> products = new ArrayList<>();
    /**
     * Next page to request, starting at 1 and advanced by the callback after each non-empty page.
     */
    int page = 1;
    PtrClassicFrameLayout refreshLayout;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF adapter;
    private TitleBar titleBar;
    private String huodongId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_flash_sale);
        // initViews must run before the request, because the request sends huodongId and its
        // callback uses the views and adapter set up there.
        initViews();
        requestProducts(true);
        initListeners();
    }

    private void initViews() {
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.sfs_rv_show);
        titleBar = (TitleBar) findViewById(R.id.sfs_title);
        noDataView = (ImageView) findViewById(R.id.sfs_no_data);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_framelayout_pull);

        //2列显示
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // This adapter is attached to the RecyclerView only by the callback, wrapped in
        // RecyclerAdapterWithHF, after the first non-empty first page.
        productAdapter = new ShowcaseAdapter(context);
        recyclerView.setHasFixedSize(true);

        //下拉刷新监听
        refreshLayout.setPtrHandler(new SpecialRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SpecialLoadMoreListener(this));

        CountdownListener countdownListener = CountdownListener.getInstance();
        productAdapter.setCountdownListener(countdownListener);

        Intent intent = getIntent();
        titleBar.setTitle(intent.getStringExtra("key_title"));
        // Sent with every product request.
        huodongId = intent.getStringExtra("huodong_id");
    }

    private void initListeners() {
        productAdapter.setClickListener(new SpecialItemClickListener(this));
    }

    /**
     * A first-page request restarts at page 1 but keeps the products list as it is; only the
     * refresh handler clears it.
     */
    final void requestProducts(boolean isFirstPage) {
        if (isFirstPage) {
            page = 1;
        }
        showLoading(false);
        // The callback carries isFirstPage so it knows whether to install the adapter or only
        // refresh it.
        SalesApi.fetchTMProducts(page, PAGE_SIZE, huodongId, new SpecialProductCallback(this, isFirstPage));
    }

}
