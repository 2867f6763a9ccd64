/*
 * Builds the category screen: a left list of names whose row 0 shows a paged three-column brand
 * grid and whose other rows show a three-column sub-category grid. onCreateView finds the views,
 * sets up both grids, then requests the front categories. CateRequestCallback then fills the left
 * list and starts the first brand load, and BrandRequestCallback appends each brand page. The
 * package-private fields are the state that the helper listeners and callbacks read and write, so
 * their meaning must stay in step with those classes.
 */
package com.evredor.jxmall.fragment.categorise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.category.BrandAdapter;
import com.evredor.jxmall.adapter.category.CateTitleAdapter;
import com.evredor.jxmall.adapter.category.SubCategoryAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.DataCenter.Item.Model.BrandModel;
import com.evredor.sdk.DataCenter.Item.Model.CateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类条目
 */
@SuppressLint("ValidFragment")
public class CateFragment extends BaseFragment {

    public static String className = CateFragment.class.getName();

    /**
     * Number of brands requested per page.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * Column count shared by the brand grid and the sub-category grid.
     */
    private static final int SPAN_COUNT = 3;
    // 搜索
    private TextView searchText;
    // 左边分类栏
    private ListView leftListView;
    // 右边品牌
    RecyclerView brandRecyclerView;
    // 右边分类
    RecyclerView categoryRecyclerView;
    // model
    List<BrandModel> brands = new ArrayList<>();
    /**
     * Holds only the most recent brand page; brands holds every page loaded since the last
     * refresh.
     */
    BrandModel[] brandModels;
    /**
     * Sub-categories of the currently selected left row, set on each non-brand click and indexed
     * by position when a grid item is tapped.
     */
    CateModel.SubCateModel[] subCateModels;
    /**
     * Top-level categories; entry i belongs to left row i + 1.
     */
    CateModel[] cateModels;
    // adapter
    CateTitleAdapter leftAdapter;
    BrandAdapter brandAdapter;
    SubCategoryAdapter categoryAdapter;

    String[] categoryNames;

    PtrClassicFrameLayout ptrLayout;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF loadMoreAdapter;

    private GridLayoutManager gridLayoutManager;

    Context context;

    /**
     * Next brand page to request, starting at 1; a refresh resets it and each non-empty reply
     * advances it.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cate, container, false);

        // initViews must run first, because the init methods below use the adapters and views it
        // creates. The reply to loadCategories calls loadBrands, which needs ptrLayout and the
        // brand grid already set up.
        initViews(view);
        initCategoryList();
        initBrandList();
        loadCategories();

        bindSearchClick();

        return view;
    }

    /**
     * 初始化View
     */
    private void initViews(View rootView) {

        context = getActivity();

        //设置搜索按钮
        searchText = (TextView) (rootView.findViewById(R.id.tv_cate_search));

        // 左侧分类菜单
        leftListView = (ListView) (rootView.findViewById(R.id.listview_left));

        // 右侧品牌列表
        brandRecyclerView = (RecyclerView) (rootView.findViewById(R.id.rv_brand_right));

        // 右侧分类列表
        categoryRecyclerView = (RecyclerView) (rootView.findViewById(R.id.rv_category_right));

        brandAdapter = new BrandAdapter(context);
        categoryAdapter = new SubCategoryAdapter(context);

        ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_framelayout_pull);
    }

    /**
     * 设置搜索按钮点击事件监听
     */
    private void bindSearchClick() {
        searchText.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * 初始化左边分类数据
     */
    final void initLeftList() {
        // Called from CateRequestCallback once categoryNames is built; row 0 starts highlighted,
        // matching the brand grid that is loaded first.
        leftAdapter = new CateTitleAdapter(context, categoryNames);
        leftAdapter.setSelected(0);
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(new CateItemClickListener(this));
    }

    /**
     * 初始化品牌列表视图
     */
    private void initBrandList() {
        gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        loadMoreAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(brandAdapter);

        CateSpanSizeLookup spanSizeLookup = new CateSpanSizeLookup(CateFragment.this);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        brandRecyclerView.setLayoutManager(gridLayoutManager);
        brandAdapter.setOnItemClickListener(new BrandItemClickListener(CateFragment.this));
        ptrLayout.setOnLoadMoreListener(new CateLoadMoreListener(CateFragment.this));
        ptrLayout.setPtrHandler(new CatePtrHandler(CateFragment.this));
    }

    /**
     * 初始化分类视图
     */
    private void initCategoryList() {
        // The field is assigned again in initBrandList, which runs after this, so it ends up
        // holding the brand grid's manager.
        gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        categoryRecyclerView.setLayoutManager(gridLayoutManager);
        categoryAdapter.setOnSubCategoryClickListener(new CategoryItemClickListener(CateFragment.this));
    }

    /**
     * 获取商品的种类
     */
    private void loadCategories() {
        showLoading(false);
        ProductApi.getFrontCategories(getActivity(), new CateRequestCallback(this));
    }

    /**
     * 加载品牌数据
     *
     * @param isRefresh 是否刷新
     */
    void loadBrands(final boolean isRefresh) {
        // Shows the brand area and hides the sub-category grid, whatever row is selected on the
        // left.
        ptrLayout.setVisibility(View.VISIBLE);
        categoryRecyclerView.setVisibility(View.GONE);
        // Only the page counter resets here; brands is cleared in BrandRequestCallback, and only
        // when the reply has data.
        if (isRefresh) {
            page = 1;
        }

        ProductApi.getBrands(page, PAGE_SIZE, new BrandRequestCallback(this, isRefresh));
    }

}
