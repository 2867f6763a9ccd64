/*
 * Shows a paged two-column product grid filled by ProductApi.searchProducts, driven by one shared
 * ProductSearchParams that intent extras, sort tabs and the filter panel all change before each
 * reload. onCreate must bind views first, then read intent extras into the params and title bar,
 * then set up the grid and pull-to-refresh, and only then issue the first load. Sort tabs write a
 * sort field and order and reload at once. Panel choices are held in selected* fields until
 * confirm copies them into the params and buildFilterParams rebuilds the attribute string. Helper
 * listener, lookup and callback objects are each given this activity instance.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.product.adapter.AttrListAdapter;
import com.evredor.jxmall.product.adapter.AttrValueAdapter;
import com.evredor.jxmall.product.adapter.ChooseOptionAdapter;
import com.evredor.jxmall.product.adapter.ProductGridAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.DataCenter.Item.Model.AttrValueModel;
import com.evredor.sdk.DataCenter.Item.Model.BrandModel;
import com.evredor.sdk.DataCenter.Item.Model.ChooseSubCateModel;
import com.evredor.sdk.DataCenter.Item.Model.ProductSearchParams;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.View.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Receives clicks from every tab, button and search view registered in findViews and dispatches on
 * the view id in onClick.
 */
public class ProductListActivity extends BaseFragmentActivity implements
        View.OnClickListener {

    /**
     * Column count for the product grid and for the attribute value grid built in showAttrValues.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Number of items requested in each call to searchProducts.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Keys passed to each ChooseOptionAdapter, so one adapter class serves the price, brand and
     * category option rows.
     */
    public static final String FILTER_PRICE = "price";
    public static final String FILTER_BRAND = "brand";
    public static final String FILTER_CATEGORY = "category";

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    private TitleBar titleBar;
    private LinearLayout titleBarWithSearchLayout;

    private TextView searchKeyView;
    private TextView searchCancelView;
    private View searchInputLayout;

    private TextView synthesizeTab;
    private TextView salesTab;
    private TextView priceTab;
    private TextView chooseTab;

    private ImageView synthesizeIcon;
    private ImageView salesIcon;
    private ImageView priceIcon;
    private ImageView priceUpIcon;
    private ImageView priceDownIcon;
    ImageView noDataIcon;

    private RelativeLayout chooseLayout;
    TextView chooseBrandLabel;
    TextView chooseBrandNameView;
    TextView chooseCategoryLabel;
    TextView chooseCategoryNameView;
    private Button resetButton;
    private Button confirmButton;
    
    private RecyclerView priceOptionsList;
    private RecyclerView brandOptionsList;
    private RecyclerView categoryOptionsList;
    ProductGridAdapter productAdapter;
    ProductsModel[] productModels;
    PtrClassicFrameLayout ptrLayout;
    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF ptrDelegate;
    /**
     * Brand and category taken from the intent. buildFilterParams falls back to them whenever the
     * panel has no brand-attribute or category selection, so a reset keeps the page's own scope.
     */
    private String brandName;
    private String categoryId;
    AttrValueModel attrValue;
    ChooseOptionAdapter priceAdapter;
    ChooseOptionAdapter brandAdapter;
    ChooseOptionAdapter categoryAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Filter-panel choices stay pending until confirm copies them into searchParams.
     * resetChooseFilters sets all four back to null.
     */
    String selectedPrice;
    String selectedBrand;
    String selectedAttrBrand;
    String selectedCategory;

    /**
     * Option data for the filter rows. Each init*Options method passes whatever its array holds at
     * call time to its adapter.
     */
    String[] priceOptions;
    BrandModel[] brandModels;
    ChooseSubCateModel[] categoryModels;

    RelativeLayout attrValuesLayout;
    RecyclerView attrListView;
    private ImageView attrBackgroundView;
    private RecyclerView attrValuesView;
    AttrValueModel[] attrModels;
    String[] attrValueOptions;
    AttrListAdapter attrListAdapter;
    AttrValueAdapter attrValuesAdapter;

    RecyclerView productsView;
    private GridLayoutManager gridLayoutManager;

    boolean autoRefresh = true;

    private boolean showPriceFilter = true;
    private boolean showBrandFilter = true;
    private boolean showCategoryFilter = true;

    /**
     * 加载第几页
     * */
    int pageNumber = 1;

    /**
     * 价格标签的排序状态, 0 或 1
     * */
    private int sortState = 0;

    List<ProductsModel> productList = new ArrayList<ProductsModel>();
    /**
     * 搜索参数
     * */
    private ProductSearchParams searchParams = new ProductSearchParams();

    String searchKeyword = "";

    /**
     * Extra attribute pairs that buildFilterParams appends as key=value& segments. They come out
     * in HashMap iteration order, so the segment order is not fixed.
     */
    HashMap<String,String> filterParams = new HashMap<>();
    
    String sortParam = "";

    /**
     * Order matters here: readIntentParams writes to views bound in findViews, and loadProducts
     * uses ptrLayout, which initProductList binds. The first load passes true twice, so it starts
     * at page 1 with the loading flag on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        findViews();
        readIntentParams();
        initProductList();
        // Marks the default tab as selected, which also hides the filter panel.
        selectSortTab(synthesizeTab, synthesizeIcon);
        initTitleBarListener();
        showLoading(false);
        loadProducts(true, true);
    }

    /**
     * 接受传递的参数
     * */
    private void readIntentParams() {
        Intent intent = getIntent();
        brandName = intent.getStringExtra("brand_name");
        categoryId = intent.getStringExtra("category_id");

        String categoryName = intent.getStringExtra("product_category_name");
        String searchKey = intent.getStringExtra("search_key");

        /**
         * 品牌参数
         */
        if (!TextUtils.isEmpty(brandName)) {
            // A brand page starts with its attributes set to exactly attributeBrand=<name>. Later
            // calls to buildFilterParams rebuild this string from brandName.
            searchParams.setAttributes("attributeBrand="+brandName);
            // 隐藏搜索框，显示标题
            titleBarWithSearchLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle(brandName);
        }

        /**
         * 分类参数
         */
        if (!TextUtils.isEmpty(categoryId)) {
            // The title stays unchanged when a category id arrives without a category name.
            searchParams.setCategoryId(categoryId);
            // 隐藏搜索框，显示标题
            titleBarWithSearchLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(categoryName)) {
                titleBar.setTitle(categoryName);
            }
        }

        // A keyword can combine with a brand or category. The text view only displays it, because
        // tapping it closes the page.
        if (!TextUtils.isEmpty(searchKey)) {
            searchParams.setKeyword(searchKey);
            searchKeyView.setText(searchKey);
        }

    }

    /**
     * Binds views, creates the adapters and registers this activity as their click listener. The
     * option adapters get their data later, in the init*Options methods.
     */
    private void findViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBarWithSearchLayout = (LinearLayout) findViewById(R.id.title_bar_with_search);
        synthesizeTab = (TextView) findViewById(R.id.tv_condition_synthesize);
        salesTab = (TextView) findViewById(R.id.tv_condition_sales);
        priceTab = (TextView) findViewById(R.id.tv_condition_price);
        chooseTab = (TextView) findViewById(R.id.tv_condition_choose);

        synthesizeIcon = (ImageView) findViewById(R.id.img_condition_synthesize);
        salesIcon = (ImageView) findViewById(R.id.img_condition_sales);
        priceIcon = (ImageView) findViewById(R.id.img_condition_price);

        chooseLayout = (RelativeLayout) findViewById(R.id.rlayout_choose);
        resetButton = (Button) findViewById(R.id.btn_choose_reset);
        confirmButton = (Button) findViewById(R.id.btn_choose_confirm);

        priceUpIcon = (ImageView) findViewById(R.id.img_condition_price_up);
        priceDownIcon = (ImageView) findViewById(R.id.img_condition_price_down);

        noDataIcon = (ImageView) findViewById(R.id.img_no_data);

        chooseBrandLabel = (TextView) findViewById(R.id.choose_brand);
        chooseBrandNameView = (TextView) findViewById(R.id.choose_brand_name);
        chooseCategoryLabel = (TextView) findViewById(R.id.choose_category);
        chooseCategoryNameView = (TextView) findViewById(R.id.choose_category_name);

        attrValuesLayout = (RelativeLayout) findViewById(R.id.rlay_attr_value);
        attrBackgroundView = (ImageView) findViewById(R.id.img_attr_background);
        attrListView = (RecyclerView) findViewById(R.id.rv_attr_list);
        attrValuesView = (RecyclerView) findViewById(R.id.rv_attr_values);
        attrListAdapter = new AttrListAdapter(this);
        attrValuesAdapter = new AttrValueAdapter(this);

        searchKeyView = (TextView) findViewById(R.id.search_key_textview);
        searchKeyView.setOnClickListener(this);
        searchCancelView = (TextView) findViewById(R.id.search_products_cancel);
        searchCancelView.setOnClickListener(this);
        searchInputLayout = findViewById(R.id.search_input_layout);
        searchInputLayout.setOnClickListener(this);

        priceOptionsList = (RecyclerView) findViewById(R.id.rv_choose_price);
        priceAdapter = new ChooseOptionAdapter(this, R.layout.item_choose_price, FILTER_PRICE);
        brandOptionsList = (RecyclerView) findViewById(R.id.rv_choose_brand);
        brandAdapter = new ChooseOptionAdapter(this, R.layout.item_choose_brand, FILTER_BRAND);
        categoryOptionsList = (RecyclerView) findViewById(R.id.rv_choose_category);
        categoryAdapter = new ChooseOptionAdapter(this, R.layout.item_choose_category, FILTER_CATEGORY);
        
        synthesizeTab.setOnClickListener(this);
        salesTab.setOnClickListener(this);
        priceTab.setOnClickListener(this);
        chooseTab.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        attrBackgroundView.setOnClickListener(this);
    }

    /**
     * 点击
     */
    @Override
    public void onClick(View view) {
        // Tapping a sort tab while the filter panel is open only closes the panel. The sort and
        // reload run only when the panel is hidden.
        switch (view.getId()) {
        // All three search-bar views end this page.
        case R.id.search_input_layout:
        case R.id.search_key_textview:
        case R.id.search_products_cancel:
            // 关闭当前页面
            finish();
            break;
        case R.id.tv_condition_synthesize:
            // 综合
            // 如果筛选没打开, 才能搜索
            if (chooseLayout.getVisibility() == View.GONE) {
                resetSortTabs();
                hideAttrLayer();
                selectSortTab(synthesizeTab, synthesizeIcon);
                showLoading(false);

                // 删除排序参数
                pageNumber = 1;
                // The default sort is expressed by setting both the sort field and the sort order
                // to empty strings.
                searchParams.setSortOrder("");
                searchParams.setSortField("");
                loadProducts(true, false);
            }else {
                hideChooseLayer();
            }
            break;
        case R.id.tv_condition_sales:
            // 销量
            // 如果筛选没打开, 才能搜索
            if (chooseLayout.getVisibility() == View.GONE) {
                resetSortTabs();
                hideAttrLayer();
                selectSortTab(salesTab, salesIcon);
                showLoading(false);

                // Sales sort uses field mount with order 1. pageNumber is left as it is, but
                // loadProducts with true requests page 1 anyway.
                searchParams.setSortField("mount");
                searchParams.setSortOrder("1");
                loadProducts(true, false);
            }else {
                hideChooseLayer();
            }
            break;
        case R.id.tv_condition_price:
            // 价格
            // 如果筛选没打开, 才能搜索

            if (chooseLayout.getVisibility() == View.GONE) {
                showLoading(false);

                hideAttrLayer();

                // The price tab toggles. From state 0 it sorts with order 1, colours the down
                // arrow and moves to state 1. The next tap sorts with order 2, colours the up
                // arrow and returns to 0. resetSortTabs sets state 0, so after choosing another
                // tab the price tab starts again at order 1.
                if (sortState == 0) {
                    resetSortTabs();
                    selectSortTab(priceTab, priceIcon);

                    priceUpIcon
                            .setImageResource(R.mipmap.arrow_solid_up_gray);
                    priceDownIcon
                            .setImageResource(R.mipmap.arrow_solid_down_color);
                    sortState = 1;
                    searchParams.setSortField("price");
                    searchParams.setSortOrder("1");
                    // 加载
                    loadProducts(true, false);
                } else if (sortState == 1) {
                    hideChooseLayer();

                    priceUpIcon
                            .setImageResource(R.mipmap.arrow_solid_up_color);
                    priceDownIcon
                            .setImageResource(R.mipmap.arrow_solid_down_gray);
                    sortState = 0;

                    searchParams.setSortField("price");
                    searchParams.setSortOrder("2");
                    loadProducts(true, false);
                }
            }else {
            	hideChooseLayer();
            }
            break;
        case R.id.tv_condition_choose:
            // 筛选
            if (chooseLayout.getVisibility() == View.GONE) {
                hideAttrLayer();
                showChooseLayer();
            } else {
                hideChooseLayer();
            }
            break;
        // Tapping the dimmed background closes the attribute value popup and clears the
        // highlighted attribute.
        case R.id.img_attr_background:
            // 关闭属性筛选框
            attrValuesLayout.setVisibility(View.GONE);
            attrListAdapter.setSelectedPosition(-1);
            attrListAdapter.notifyDataSetChanged();
            break;
        // Reset clears all selections and search conditions, then rebuilds the attributes. That
        // brings back the intent brand, the intent category and any entries still in filterParams.
        // Products are not reloaded until confirm is pressed.
        case R.id.btn_choose_reset:
            resetChooseFilters();
            buildFilterParams();
            break;
        case R.id.btn_choose_confirm:
            // 点击确定, 筛选商品
        	if (!TextUtils.isEmpty(selectedPrice) || !TextUtils.isEmpty(selectedBrand)
        			|| !TextUtils.isEmpty(selectedAttrBrand) || !TextUtils.isEmpty(selectedCategory)) {
				chooseTab.setTextColor(getResources().getColor(R.color.navigation_tab_select_color));
				if (!TextUtils.isEmpty(selectedPrice)) {
            		searchParams.setPrice(selectedPrice);
        		}else {
        			// 清空价格条件
        			searchParams.setPrice(null);
        		}
        		if (!TextUtils.isEmpty(selectedBrand)) {
        			searchParams.setBrand(selectedBrand);
        		} else {
        			// 清空品牌条件
        			searchParams.setBrand(null);
				}
        		if (!TextUtils.isEmpty(selectedAttrBrand)) {
        		} 
        		// A category selection replaces the current id. With none selected,
        		// buildFilterParams restores the id from categoryId.
        		if (!TextUtils.isEmpty(selectedCategory)) {
        			searchParams.setCategoryId(selectedCategory);
        		}
        	} else {
        		chooseTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        	}
		
        	// Clearing the map first means the rebuilt attributes hold only the brand part, taken
        	// from selectedAttrBrand or brandName.
        	filterParams.clear();
        	buildFilterParams();
        	
            showLoading(false);
            // Reloads from page 1 with the loading flag on, then closes the panel.
            loadProducts(true, true);
            hideChooseLayer();
            break;
        default:
            break;
        }

    }

    /**
     * 构建筛选条件
     * */
    final void buildFilterParams() {
    	// The brand attribute prefers the panel's selectedAttrBrand over the intent brand. The
    	// category likewise prefers selectedCategory over categoryId and is written straight to
    	// searchParams, not into the buffer.
    	StringBuffer filterStringBuffer = new StringBuffer();
    	if (!TextUtils.isEmpty(selectedAttrBrand)) { // 属性品牌
    		filterStringBuffer.append("attributeBrand="+selectedAttrBrand+"&");
		}else if(!TextUtils.isEmpty(brandName)) {
			filterStringBuffer.append("attributeBrand="+brandName+"&");
		}
    	
    	if (!TextUtils.isEmpty(selectedCategory)) {
    		searchParams.setCategoryId(selectedCategory);
		}else if (!TextUtils.isEmpty(categoryId)) {
			searchParams.setCategoryId(categoryId);
		}
    	
    	Iterator<Map.Entry<String, String>> iterator = filterParams.entrySet().iterator();
        Map.Entry<String, String> entry;
        
        while (iterator.hasNext()) {
            entry = iterator.next();
            filterStringBuffer.append(entry.getKey().toString()+"="+entry.getValue().toString()+"&");
        }
        
        // Every segment ends in &, and the last one is deleted. Example: brandName X plus a map
        // entry k=v gives attributeBrand=X&k=v&, which is trimmed to attributeBrand=X&k=v. A
        // buffer of three characters or fewer counts as empty, and the attributes become null.
        if (filterStringBuffer != null && filterStringBuffer.length() > 3) {
        	filterStringBuffer.deleteCharAt(filterStringBuffer.length()-1);
        	searchParams.setAttributes(filterStringBuffer.toString());
		}else {
			searchParams.setAttributes(null);
		}
	}

	/**
     * 重置选择器数据
     * */
    private void resetChooseFilters() {
        // 清空选中条件
        selectedPrice = null;
        selectedBrand = null;
        selectedAttrBrand = null;
        selectedCategory = null;

        // 清空查询条件
        searchParams.setPrice(null);
        searchParams.setBrand(null);
        searchParams.setCategoryId(null);
        searchParams.setAttributes(null);

        // 重置筛选控件
        chooseBrandLabel.setText("品牌");
        chooseBrandNameView.setText("");
        
        chooseCategoryLabel.setText("商品分类");
        chooseCategoryNameView.setText("");

        // Each option row is set to selected position -1 and redrawn. hideAttrLayer uses the same
        // value to clear the attribute list.
        priceAdapter.setSelectedPosition(-1);
        priceAdapter.notifyDataSetChanged();
        brandAdapter.setSelectedPosition(-1);
        brandAdapter.notifyDataSetChanged();
        categoryAdapter.setSelectedPosition(-1);
        categoryAdapter.notifyDataSetChanged();
    }

    private void initTitleBarListener() {
        // The right title-bar button gets a listener built with this activity.
        titleBar.setOnRightClickListener(new TitleRightClickListener(this));
    }

    /**
     * 初始化商品
     * */
    private void initProductList() {
        // The span lookup, refresh handler and load-more listener are each given this activity.
        // productAdapter is created here but is not attached to productsView in this method.
        productsView = (RecyclerView) findViewById(R.id.rv_product_show);
        ptrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_framelayout_pull);
        gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        productAdapter = new ProductGridAdapter(this);

        GridSpanSizeLookup gridSpanSizeLookup = new GridSpanSizeLookup(this);
        gridLayoutManager.setSpanSizeLookup(gridSpanSizeLookup);

        productsView.setLayoutManager(gridLayoutManager);
        ptrLayout.setPtrHandler(new PtrRefreshHandler(this));
        ptrLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * 初始化属性筛选列表
     * */
    final void initAttrList() {
        // Attribute names are shown in a horizontal row. attrModels is read at call time, so it
        // has to hold the attributes before this runs.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attrListAdapter.setData(attrModels);
        attrListView.setLayoutManager(linearLayoutManager);
        attrListView.setAdapter(attrListAdapter);
        attrListAdapter.setOnItemClickListener(new AttrListItemListener(this));
    }

    /**
     * 显示属性值, 用于筛选
     * */
    void showAttrValues(String values[]) {
        // Reassigns the gridLayoutManager field to a new two-column manager for the value grid.
        // Each call replaces the adapter data with values.
        gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        attrValuesView.setLayoutManager(gridLayoutManager);
        attrValuesAdapter.setData(values);
        attrValuesView.setAdapter(attrValuesAdapter);
        attrValuesAdapter.setOnItemClickListener(new AttrValueItemListener(this));
    }

    /**
     * 价格筛选选项
     * */
    final void initPriceOptions() {
        // Each init*Options call builds a new horizontal manager, so the shared
        // linearLayoutManager field refers only to the last one built.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        priceAdapter.setData(priceOptions);
        priceOptionsList.setLayoutManager(linearLayoutManager);
        priceOptionsList.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new PriceOptionListener(this));
    }

    /**
     * 品牌筛选选项
     */
    final void initBrandOptions() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brandAdapter.setData(brandModels);
        brandOptionsList.setLayoutManager(linearLayoutManager);
        brandOptionsList.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new BrandOptionListener(this));
    }

    /**
     * 分类筛选选项
     */
    final void initCategoryOptions() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryAdapter.setData(categoryModels);
        categoryOptionsList.setLayoutManager(linearLayoutManager);
        categoryOptionsList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new CategoryOptionListener(this));
    }

    /**
     * 加载商品列表
     * */
    void loadProducts(boolean autoRefresh, boolean showLoad) {
        // Every load shows the refresh container and hides the no-data icon and the attribute
        // popup before sending the request.
        ptrLayout.setVisibility(View.VISIBLE);
        noDataIcon.setVisibility(View.GONE);
        attrValuesLayout.setVisibility(View.GONE);
        // A refresh always requests page 1 and resets pageNumber to 1. Otherwise the stored
        // pageNumber is requested unchanged; for example, pageNumber 3 with autoRefresh false asks
        // for page 3.
        int page = 1;
        if (autoRefresh) {
            pageNumber = 1; // 自动刷新时, 重置页数为第一页
        } else {
            page = pageNumber;
        }
        // 网络请求
        ProductApi.searchProducts(page, PAGE_SIZE, searchParams,
                new ProductsLoadCallback(this, showLoad, autoRefresh));
    }

    private void showChooseLayer() {
        chooseLayout.setVisibility(View.VISIBLE);
    }

    private void hideChooseLayer() {
        chooseLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏属性值筛选层
     * */
    private void hideAttrLayer() {
        // Called before sort changes and before the filter panel opens. Besides hiding the popup,
        // it clears the attribute highlight.
        attrValuesLayout.setVisibility(View.GONE);
        attrListAdapter.setSelectedPosition(-1);
        attrListAdapter.notifyDataSetChanged();
    }

    /**
     * 选中某个标签
     * */
    private void selectSortTab(TextView tab, ImageView icon) {
        // Selecting any tab also closes the filter panel.
        icon.setVisibility(View.VISIBLE);
        tab.setTextColor(getResources().getColor(
                R.color.navigation_tab_select_color));
        hideChooseLayer();
    }

    /**
     * 重置所有标签为未选中
     * */
    private void resetSortTabs() {
        // 选择0, 默认的排序
        sortState = 0;
        // 隐藏无数据图标
        noDataIcon.setVisibility(View.GONE);

        // 综合
        synthesizeIcon.setVisibility(View.INVISIBLE);
        synthesizeTab.setTextColor(getResources().getColor(
                R.color.pub_item_sub_title_color));

        // 销量
        salesIcon.setVisibility(View.INVISIBLE);
        salesTab.setTextColor(getResources().getColor(
                R.color.pub_item_sub_title_color));

        // 价格
        priceIcon.setVisibility(View.INVISIBLE);
        priceTab.setTextColor(getResources().getColor(
                R.color.pub_item_sub_title_color));

        // Both price arrows go back to grey, matching the reset of the price toggle to state 0.
        priceUpIcon.setImageResource(R.mipmap.arrow_solid_up_gray);
        priceDownIcon.setImageResource(R.mipmap.arrow_solid_down_gray);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open filter panel and consumes the key. Otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 筛选菜单打开时先关闭
            if (chooseLayout.getVisibility() == View.VISIBLE) {
                hideChooseLayer();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
