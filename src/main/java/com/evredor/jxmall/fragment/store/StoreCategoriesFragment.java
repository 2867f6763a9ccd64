/*
 * Shows a store's categories in a horizontal strip above a two-column product grid. onCreateView
 * binds the views, sets up both lists and requests the categories through StoreCategoriesCallback;
 * setStoreUuid must come first. Products are fetched only through loadProducts, which is
 * package-private so the helper classes given this fragment can call it.
 */
package com.evredor.jxmall.fragment.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.CategoryAdapter;
import com.evredor.jxmall.a.adapters.ProductListAdapter;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.DataCenter.Store.Model.CategroyModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreSearchModel;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoriesFragment extends HeaderViewPagerFragment {
    private static final int PAGE_SIZE = 20;
    private static final int SPAN_COUNT = 2;

    private String storeUuid;

    Context context;
    RecyclerView categoryList;
    private LinearLayoutManager categoryLayoutManager;
    CategoryAdapter categoryAdapter;
    RecyclerView productList;
    PtrClassicFrameLayout ptrFrame;
    ProductListAdapter productAdapter;
    private GridLayoutManager gridLayoutManager;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapAdapter;
    ImageView emptyImage;

    /**
     * These package-private fields hold list state that the helper classes in this package can
     * read and change.
     */
    List<ProductsModel> productItems = new ArrayList<ProductsModel>();


    /**
     * Not final, so helpers can edit or replace the filter before calling loadProducts.
     */
    StoreSearchModel filter = new StoreSearchModel(); //过滤器
    int page = 1; //页码(第几页)
    /**
     * Arrays from earlier responses; nothing in this class writes them.
     */
    CategroyModel[] categories;
    ProductsModel[] products;

    public StoreCategoriesFragment() {
        // Required empty public constructor
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public static StoreCategoriesFragment newInstance() {
        StoreCategoriesFragment fragment = new StoreCategoriesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info("StoreCategoriesFragment");

        View view = inflater.inflate(R.layout.fragment_store_categorise, container, false);
        bindViews(view);
        initCategoryList(view);
        initProductList(view);
        // Only categories are requested here; the product grid stays empty until loadProducts
        // runs.
        loadCategories();

        return view;
    }

    @Override
    public View getScrollableView() {
        // The product grid, not the category strip, is handed to the header-scroll helper.
        return productList;
    }

    private void bindViews(View view) {
        context = getActivity();

        emptyImage = (ImageView) view.findViewById(R.id.img_no_store_category);
    }

    private void initCategoryList(View view) {
        categoryList = (RecyclerView) view.findViewById(R.id.rv_store_category_show);

        categoryAdapter = new CategoryAdapter(context);
        categoryLayoutManager = new LinearLayoutManager(context);
        // 0: horizontal orientation
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(categoryLayoutManager);
        categoryAdapter.setListener(new StoreCategoryItemClickListener(this));
    }

    private void initProductList(View view) {
        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_store_framelayout_pull);
        productList = (RecyclerView) view.findViewById(R.id.rv_store_category_product_show);

        // Two columns; StoreCategorySpanSizeLookup sets each item's span within them.
        gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        productAdapter = new ProductListAdapter(context);
        wrapAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(productAdapter);

        StoreCategorySpanSizeLookup spanSizeLookup = new StoreCategorySpanSizeLookup(this);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        productList.setLayoutManager(gridLayoutManager);

        ptrFrame.setPtrHandler(new StoreCategoryRefreshHandler(this));
        ptrFrame.setOnLoadMoreListener(new StoreCategoryLoadMoreListener(this));
    }

    /**
     * Same flow as StoreAllProductFragment.loadProducts, but it goes through searchStoreByFilter.
     * The empty image is hidden, the frame is shown, the page resets to 1 on refresh, and the
     * refresh flag is passed to StoreCategoryProductsCallback.
     */
    void loadProducts(boolean refresh) {
        showLoading(false);
        emptyImage.setVisibility(View.GONE);
        ptrFrame.setVisibility(View.VISIBLE);
        if (refresh) page = 1;
        StoreRequests.searchStoreByFilter(storeUuid, filter, page, PAGE_SIZE, new StoreCategoryProductsCallback(this, refresh));
    }

    private void loadCategories() {
        StoreRequests.fetchStoreCategory(storeUuid, new StoreCategoriesCallback(this));
    }
}
