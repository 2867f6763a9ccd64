/*
 * Searches products inside one store and shows them in a two-column grid with pull-down refresh
 * and pull-up paging. The shared searchParams object carries the keyword and sort choice into
 * every request, and pageNumber tracks which page to ask for next. Sort tabs, the keyboard search
 * action and the refresh listeners all lead into loadProducts. Its StoreSearchResultCallback fills
 * productList and advances pageNumber. A refresh always restarts at page 1 with the current
 * keyword and sort.
 */
package com.evredor.jxmall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.a.adapters.ProductListAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.DataCenter.Store.Model.StoreSearchModel;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺搜索页
 */
public class StoreSearchActivity extends BaseFragmentActivity implements View.OnClickListener,TextView.OnEditorActionListener{

    //每页显示条数
   private static final int PAGE_SIZE = 20;

    //每行显示个数
   private static final int SPAN_COUNT = 2;

    //商品列表界面
    RecyclerView recyclerView;

    //网格布局管理器
   GridLayoutManager layoutManager;

    //商品列表适配器
   ProductListAdapter adapter;

    //商品列表
   ProductsModel[] products;

    //刷新布局
   PtrClassicFrameLayout refreshLayout;

    //包装过的商品列表适配器
   com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapperAdapter;

    //顶部标题栏
    private TitleBar titleBar;

    //无数据提示图
   ImageView noDataImage;

    //顶部控制栏
    private LinearLayout topBar;

    private View placeholderView;

   //控制栏文本
    private TextView synthesizeText;
    private TextView salesText;
    private TextView newText;
    private TextView priceText;

    //控制栏箭头
    private ImageView synthesizeIcon;
    private ImageView salesIcon;
    private ImageView newIcon;
    private ImageView priceIcon;

    //价格箭头
    private ImageView priceUpIcon;
    private ImageView priceDownIcon;

    //关键字输入框
    private EditText searchEdit;

    //搜索取消按钮
    private TextView cancelButton;

    //店铺搜索结果列表
   List<ProductsModel> productList = new ArrayList<>();

    //搜索参数对象
    private StoreSearchModel searchParams = new StoreSearchModel();

    //页码
   int pageNumber = 1;

    //搜索关键字
    private String searchKey;

    //店铺id
    private String storeId;

    //店铺名称
    private String storeName;

    //切换价格升序降序
    private boolean priceSortToggled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        bindViews();

        Intent intent = getIntent();
        // search_key, store_id and store_name come from the starting intent; store_id is sent with
        // every request.
        searchKey = intent.getStringExtra("search_key");
        storeId = intent.getStringExtra("store_id");
        storeName = intent.getStringExtra("store_name");
        // A non-empty store name switches the header from the search bar to the title bar.
        if(!TextUtils.isEmpty(storeName)){
            topBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
        // A keyword passed in is shown with the cursor at its end, and is also put into
        // searchParams so the first load uses it.
        if(!TextUtils.isEmpty(searchKey)){
            searchEdit.setText(searchKey);
            searchEdit.setSelection(searchKey.length());
            searchParams.setKeyword(searchKey);
        }

        // initRecycler must run before loadProducts, because loadProducts touches refreshLayout,
        // which is looked up there.
        initRecycler();
        loadProducts(true);
    }

    private void bindViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar_store_search);
        noDataImage = (ImageView) findViewById(R.id.img_store_search_no_data);
        topBar = (LinearLayout) findViewById(R.id.top_bar_store_search);
        synthesizeText = (TextView) findViewById(R.id.tv_store_search_synthesize);
        salesText = (TextView) findViewById(R.id.tv_store_search_sales);
        newText = (TextView) findViewById(R.id.tv_store_search_new);
        priceText = (TextView) findViewById(R.id.tv_store_search_price);
        synthesizeIcon = (ImageView) findViewById(R.id.img_store_search_synthesize);
        salesIcon = (ImageView) findViewById(R.id.img_store_search_sales);
        newIcon = (ImageView) findViewById(R.id.img_store_search_new);
        priceIcon = (ImageView) findViewById(R.id.img_store_search_price);
        priceUpIcon = (ImageView) findViewById(R.id.img_store_search_price_up);
        priceDownIcon = (ImageView) findViewById(R.id.img_store_search_price_down);
        searchEdit = (EditText) findViewById(R.id.edt_store_search_key);
        searchEdit.setOnEditorActionListener(this);
        cancelButton = (TextView) findViewById(R.id.store_search_cancel);
        cancelButton.setOnClickListener(this);
        synthesizeText.setOnClickListener(this);
        salesText.setOnClickListener(this);
        newText.setOnClickListener(this);
        priceText.setOnClickListener(this);
        titleBar.setOnRightClickListener(new StoreSearchBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // Cancel just finishes the activity; every other branch changes the sort and reloads.
        switch (v.getId()) {
            //取消
            case R.id.store_search_cancel:
                finish();
                break;

            //综合排序
            case R.id.tv_store_search_synthesize:
                // Each sort tab first resets all tabs and the price toggle, then highlights
                // itself. This tab clears both sort settings to null.
                resetSortState();
                selectSortTab(synthesizeIcon ,synthesizeText);
                searchParams.setSortField(null);
                searchParams.setSortOrder(null);
                loadProducts(true);
                break;

            //按销量排序
            case R.id.tv_store_search_sales:
                resetSortState();
                selectSortTab(salesIcon ,salesText);
                // Every tab click reloads from page 1 with refresh set, keeping the current
                // keyword.
                searchParams.setSortField("mount");
                searchParams.setSortOrder("1");
                loadProducts(true);
                break;

            //按上架时间排序
            case R.id.tv_store_search_new:
                resetSortState();
                selectSortTab(newIcon ,newText);
                searchParams.setSortField("shelveTime");
                searchParams.setSortOrder("1");
                loadProducts(true);
                break;

            //价格升序,降序
            case R.id.tv_store_search_price:
                // priceSortToggled records which price order was requested last. The first tap, or
                // one after another tab, resets the tabs, sets the flag, colors the down arrow and
                // sends order "1". The next tap flips the flag back, colors the up arrow and sends
                // order "2" without resetting the tabs.
                if(!priceSortToggled){
                    resetSortState();
                    // resetSortState has just cleared the flag, so this sets it to true.
                    priceSortToggled = !priceSortToggled;
                    selectSortTab(priceIcon ,priceText);
                    priceUpIcon.setImageResource(R.mipmap.arrow_solid_up_gray);
                    priceDownIcon.setImageResource(R.mipmap.arrow_solid_down_color);
                    searchParams.setSortField("price");
                    searchParams.setSortOrder("1");
                    loadProducts(true);
                }
                else if(priceSortToggled){
                    priceSortToggled = !priceSortToggled;
                    priceUpIcon.setImageResource(R.mipmap.arrow_solid_up_color);
                    priceDownIcon.setImageResource(R.mipmap.arrow_solid_down_gray);
                    searchParams.setSortField("price");
                    searchParams.setSortOrder("2");
                    loadProducts(true);
                }
                break;
        }
    }

    /**
     * 初始化商品列表和下拉刷新
     */
    private void initRecycler() {
        refreshLayout = (PtrClassicFrameLayout)findViewById(R.id.ptr_store_search_pull);      //下拉头
        recyclerView = (RecyclerView)findViewById(R.id.rv_store_search);        //列表布局
        // Two spans per row; SearchSpanSizeLookup, installed below, decides how many spans each
        // position takes.
        layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is not attached here; the result callback wraps it in RecyclerAdapterWithHF
        // and sets that on the RecyclerView.
        adapter = new ProductListAdapter(this);

        refreshLayout.setPtrHandler(new SearchRefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new SearchLoadMoreListener(this));

        SearchSpanSizeLookup spanSizeLookup = new SearchSpanSizeLookup(this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * 选中控制栏
     */
    private void selectSortTab(ImageView targetView,TextView targetTxt) {
        // Only turns one tab on; each tab click calls resetSortState first, so just one tab stays
        // highlighted.
        targetView.setVisibility(View.VISIBLE);
        targetTxt.setTextColor(getResources().getColor(R.color.navigation_tab_select_color));
    }

    /**
     * 恢复控制栏状态
     */
    private void resetSortState(){
        // Also clears priceSortToggled, so the next price tap starts again at order "1".
        priceSortToggled = false;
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

    /**
     * 获取商品列表
     */
    final void loadProducts(boolean refresh) {
        // A refresh restarts at page 1, shows the loading indicator and makes the list visible
        // again in case an earlier empty result hid it. A load-more keeps pageNumber, which the
        // callback advanced after the last non-empty page. For example, after page 1 succeeds it
        // is 2, and the next pull-up asks for page 2.
        if(refresh){
            pageNumber = 1;
            showLoading(false);
            refreshLayout.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.GONE);
        }
        // Each request asks for PAGE_SIZE (20) products.
        StoreRequests.searchStoreByOptions(storeId, searchParams, pageNumber, PAGE_SIZE, new StoreSearchResultCallback(this, refresh));
    }

    /**
     * 搜索框软键盘回车监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
            InputMethodManager inputMethodManager = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the keyword check, so it closes even for blank input.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The keyword is trimmed. Blank input keeps the previous keyword, shows a toast and
            // returns false. A real keyword replaces the old one in searchParams and reloads page
            // 1, keeping the current sort.
            String key = searchEdit.getText().toString().trim();
            Logger.info("店铺搜索关键字="+key);
            if(!TextUtils.isEmpty(key)){
                searchParams.setKeyword(key);
                loadProducts(true);
                return true;
            }
            else {
                ToastUtils.show(StoreSearchActivity.this, "请输入搜索条件");
            }
            return false;
        }
        return false;
    }
}
