/*
 * Builds the home screen: it inflates the home layout, sets up a two-span grid list, connects the
 * search, location, login and two extra buttons to listener classes in this package, and loads the
 * home data. The first load goes through fetchIndexWithContext and reports to DataLoadCallback. A
 * pull-to-refresh calls loadHomeData, which uses fetchIndex and reports to PullRefreshCallback.
 * Both callbacks hand a HomeDataResponse back to bindHomeData, which reveals the list. The views,
 * adapter and repository are created in onActivityCreated, so they are null before it runs.
 */
package com.evredor.jxmall.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.home.adapter.HomeAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataResponse;
import com.evredor.sdk.DataCenter.Sales.SalesApi;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.ProductInfo;

@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment {

    /**
     * CartClickListener passes this as the loginContext extra, so the login screen can tell the
     * request came from the home screen.
     */
    public static String fragmentName = HomeFragment.class.getName();

    private RecyclerView recyclerView;

    private GridLayoutManager gridLayoutManager;

    private HomeAdapter adapter;

    private SalesApi salesRepository;

    private TextView loginText;

    private LinearLayout searchLayout;

    private TextView locationText;

    private FrameLayout searchContainer;

    /**
     * Package-private so the refresh handler and callbacks in this package can reach it and call
     * refreshComplete.
     */
    PtrClassicFrameLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setUpListeners, because the views and adapter that get listeners are
        // created here.
        initViews();

        // Created before requestHomeData, which uses it immediately.
        salesRepository = new SalesApi();
        setUpListeners();//设置监听
        showLoading(false);
        requestHomeData(false);

        // These two buttons are looked up directly from the root view, and no field keeps them.
        getView().findViewById(R.id.ac_renew).setOnClickListener(new RenewClickListener(this));
        getView().findViewById(R.id.ac_love_home).setOnClickListener(new LoveHomeClickListener(this));
    }

    /**
     * Does nothing until the adapter exists and a non-null response arrives. Otherwise it shows
     * the list that initViews hid, gives the whole response to the adapter, and ends any running
     * pull-to-refresh animation.
     */
    void bindHomeData(HomeDataResponse res) {
        if (this.adapter != null && res != null) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.adapter.setResponse(res);
            refreshLayout.refreshComplete();
        }
    }

    /**
     * PtrRefreshHandler calls this when the user pulls down. Unlike the first load, it passes no
     * context and no fromNet flag, and it reports to PullRefreshCallback.
     */
    final void loadHomeData() {
        salesRepository.fetchIndex(new PullRefreshCallback(this));
    }

    /**
     * Shows the loading state before the request, so every DataLoadCallback path can close it with
     * hideLoading.
     */
    private void requestHomeData(boolean fromNet) {
        showLoading(false);
        salesRepository.fetchIndexWithContext(getActivity(),
                new DataLoadCallback(this), fromNet);
    }

    private void setUpListeners() {
        locationText.setOnClickListener(new CategoryClickListener(this));
        searchContainer.setOnClickListener(new SearchClickListener(this));
        loginText.setOnClickListener(new CartClickListener(this));
        adapter.setListener(new HomeItemClickListener(this));
    }

    private void initViews() {
        refreshLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
        loginText = (TextView) getView().findViewById(R.id.tv_login);
        locationText = (TextView) getView().findViewById(R.id.home_location);
        searchLayout = (LinearLayout) getView().findViewById(R.id.search_layout);
        searchContainer = (FrameLayout) getView().findViewById(R.id.home_search);
        recyclerView = (RecyclerView) getView().findViewById(R.id.cycler_view);
        // Two spans per row. HomeSpanSizeLookup gives positions 0 to 9 both spans, so each of
        // those items fills a row; from position 10 on, items pair up two per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new HomeAdapter(getActivity());
        recyclerView.setAdapter(this.adapter);
        // The list stays hidden until bindHomeData receives a response.
        recyclerView.setVisibility(View.GONE);

        // Pulls on the frame layout start PtrRefreshHandler, which reloads through loadHomeData.
        refreshLayout.setPtrHandler(new PtrRefreshHandler(this));
    }

    /**
     * Copies the display fields of an item window (privilege types, price, image, name, uuid and
     * sale count) into a new ProductInfo and stores it through DataAccessor for the current
     * activity.
     */
    private void openItemDetail(ItemWindowInfo itemInfo) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setPrivilegeTypes(itemInfo.getPrivilegeTypes());
        productInfo.setPrice(itemInfo.getPrice());
        productInfo.setImageUrl(itemInfo.getImageUrl());
        productInfo.setName(itemInfo.getName());
        productInfo.setUuid(itemInfo.getUuid());
        productInfo.setSaleCount(itemInfo.getSaleCount());
        DataAccessor.saveProduct(getActivity(), productInfo);
    }


}
