/*
 * Shows a store's products in a two-column paged grid under four sort tabs. onCreateView binds the
 * views, highlights the first tab and loads page one. Tab clicks rebuild or edit the filter and
 * reload from page one. The refresh and load-more helpers get this fragment.
 * StoreAllProductsCallback receives each page together with the refresh flag. getScrollableView
 * gives the header-scroll helper the grid.
 */
package com.evredor.jxmall.fragment.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.ProductListAdapter;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreSearchModel;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class StoreAllProductFragment extends HeaderViewPagerFragment implements View.OnClickListener {
    /**
     * Page size sent with every searchStore request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Column count for the grid; StoreAllProductSpanSizeLookup sets how many of these columns each
     * item fills.
     */
    private static final int SPAN_COUNT = 2;

    private String storeUuid;

    /**
     * These package-private fields can be read and changed by the callback and listener classes in
     * this package that are given this fragment.
     */
    Context context;
    List<ProductsModel> productItems = new ArrayList<ProductsModel>();
    PtrClassicFrameLayout ptrFrame;
    RecyclerView productList;
    ProductListAdapter productAdapter;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapAdapter;
    ImageView emptyImage;

    private GridLayoutManager gridLayoutManager;

    private StoreSearchModel filter = new StoreSearchModel(); //过滤器
    /**
     * Only loadProducts(true) resets it to 1; nothing in this class advances it.
     */
    int page = 1; //页码(第几页)
    ProductsModel[] products;
    /**
     * Decides which price order the next price-tab click sends; resetTabs clears it.
     */
    private boolean priceSortUp = false;

    private TextView synthesizeText, salesText, newText, priceText;
    private ImageView synthesizeIcon, salesIcon, newIcon, priceIcon, priceUpIcon, priceDownIcon;

    public StoreAllProductFragment() {
        // Required empty public constructor
    }

    public void setStoreUuid(String storeUuid) {
        Logger.info("StoreAllProducts storeUuid="+storeUuid);
        this.storeUuid = storeUuid;
    }

    public static StoreAllProductFragment newInstance() {
        StoreAllProductFragment fragment = new StoreAllProductFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info("StoreAllProductFragment");

        View view = inflater.inflate(R.layout.fragment_store_all_product, container, false);
        bindViews(view);
        // The visuals start on the first tab, matching the untouched filter.
        highlightTab(synthesizeIcon, synthesizeText);
        initList(view);
        // storeUuid must already be set, because it is sent with this first request.
        loadProducts(true);

        return view;
    }

    private void bindViews(View view) {
        context = getActivity();

        synthesizeText = (TextView)view.findViewById(R.id.tv_store_all_synthesize);
        salesText = (TextView)view.findViewById(R.id.tv_store_all_sales);
        newText = (TextView)view.findViewById(R.id.tv_store_all_new);
        priceText = (TextView)view.findViewById(R.id.tv_store_all_price);
        synthesizeIcon = (ImageView)view.findViewById(R.id.img_store_all_synthesize);
        salesIcon = (ImageView)view.findViewById(R.id.img_store_all_sales);
        newIcon = (ImageView)view.findViewById(R.id.img_store_all_new);
        priceIcon = (ImageView)view.findViewById(R.id.img_store_all_price);
        priceUpIcon = (ImageView)view.findViewById(R.id.img_store_all_price_up);
        priceDownIcon = (ImageView)view.findViewById(R.id.img_store_all_price_down);
        emptyImage = (ImageView)view.findViewById(R.id.img_no_all_product);

        synthesizeText.setOnClickListener(this);
        salesText.setOnClickListener(this);
        newText.setOnClickListener(this);
        priceText.setOnClickListener(this);
    }

    private void initList(View view) {
        ptrFrame = (PtrClassicFrameLayout)view.findViewById(R.id.ptr_store_framelayout_pull);
        productList = (RecyclerView)view.findViewById(R.id.rv_store_all_product);

        productAdapter = new ProductListAdapter(context);
        wrapAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(productAdapter);

        gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        StoreAllProductSpanSizeLookup spanSizeLookup = new StoreAllProductSpanSizeLookup(this);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        productList.setLayoutManager(gridLayoutManager);

        ptrFrame.setPtrHandler(new StoreAllProductRefreshHandler(this));
        ptrFrame.setOnLoadMoreListener(new StoreAllProductLoadMoreListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_all_synthesize:
                resetTabs();
                highlightTab(synthesizeIcon, synthesizeText);
                // A new filter drops any sort set by the other tabs.
                filter = new StoreSearchModel();
                loadProducts(true);
                break;

            case R.id.tv_store_all_sales:
                resetTabs();
                highlightTab(salesIcon, salesText);
                // The sales and new tabs edit the current filter, overwriting its sort field and
                // order while keeping its other settings.
                this.filter.setSortField("mount");
                this.filter.setSortOrder("1");
                loadProducts(true);
                break;

            case R.id.tv_store_all_new:
                resetTabs();
                highlightTab(newIcon, newText);
                this.filter.setSortField("shelveTime");
                this.filter.setSortOrder("1");
                loadProducts(true);
                break;

            case R.id.tv_store_all_price:
                // Price toggles on each click. When priceSortUp is false, the tabs are reset, the
                // price tab is highlighted, the down arrow is colored and order "1" is sent. When
                // it is true, only the arrows flip so the up arrow is colored, and order "2" is
                // sent. Since resetTabs also clears the flag, after another tab is picked the next
                // price click sends "1" again.
                if (!priceSortUp) {
                    resetTabs();
                    priceSortUp = true;
                    highlightTab(priceIcon, priceText);
                    priceUpIcon.setImageResource(R.mipmap.arrow_solid_up_gray);
                    priceDownIcon.setImageResource(R.mipmap.arrow_solid_down_color);
                    filter.setSortField("price");
                    filter.setSortOrder("1");
                    loadProducts(true);
                } else if (priceSortUp) {
                    priceSortUp = false;
                    priceUpIcon.setImageResource(R.mipmap.arrow_solid_up_color);
                    priceDownIcon.setImageResource(R.mipmap.arrow_solid_down_gray);
                    filter.setSortField("price");
                    filter.setSortOrder("2");
                    loadProducts(true);
                }
                break;
        }
    }

    private void highlightTab(ImageView icon, TextView tabText) {
        icon.setVisibility(View.VISIBLE);
        // getResources throws once the fragment is detached, so tab styling only works while it is
        // attached.
        tabText.setTextColor(getResources().getColor(R.color.navigation_tab_select_color));
    }

    private void resetTabs() {
        priceSortUp = false;
        synthesizeIcon.setVisibility(View.INVISIBLE);
        synthesizeText.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        salesIcon.setVisibility(View.INVISIBLE);
        salesText.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        newIcon.setVisibility(View.INVISIBLE);
        newText.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        priceIcon.setVisibility(View.INVISIBLE);
        priceText.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        priceUpIcon.setImageResource(R.mipmap.arrow_solid_up_gray);
        priceDownIcon.setImageResource(R.mipmap.arrow_solid_down_gray);
    }

    void loadProducts(boolean refresh) {
        showLoading(false);
        // Each request starts with the empty image hidden and the frame shown, whatever the last
        // result displayed.
        emptyImage.setVisibility(View.GONE);
        ptrFrame.setVisibility(View.VISIBLE);
        // A refresh restarts at page 1. A load-more sends whatever page currently holds, and the
        // refresh flag goes to the callback with it.
        if (refresh) page = 1;
        Logger.info("StoreAllProducts storeUuid=="+storeUuid);
        StoreRequests.searchStore(storeUuid, filter, page, PAGE_SIZE, new StoreAllProductsCallback(this, refresh));
    }

    @Override
    public View getScrollableView() {
        // The grid, not the pull frame, is handed to the header-scroll helper.
        return productList;
    }
}
