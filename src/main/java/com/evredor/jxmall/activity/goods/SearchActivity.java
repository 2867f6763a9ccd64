/*
 * Search screen with a product tab and a store tab. A product search passes the keyword to
 * ProductListActivity. A store search is requested here through StoreRequests, and the results are
 * shown in storeRecyclerView by StoreSearchCallback and StoreAdapter. Saved keywords are loaded
 * from SearchHistory into historyMap and drawn as clickable chips. The empty-history state and
 * delete button are refreshed through SearchHandler message 0. currentTab decides which search
 * path an editor action takes, and onClick switches it along with the tab visuals.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.FlowGroupView;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Store.Model.StoreListModel;
import com.evredor.sdk.DataCenter.Store.StoreRequests;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.common.SearchHistory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener,
        TextView.OnEditorActionListener{
    /**
     * Number of stores asked for in each searchStoreByKeyword call.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Tab codes compared against currentTab in onEditorAction.
     */
    private final static String TAB_PRODUCT = "0";
    private final static String TAB_STORE = "1";

    private ImageButton deleteButton;
    private TextView cancelButton;
    private EditText searchEdit;
    private FlowGroupView historyFlowGroup;
    private FlowGroupView hotFlowGroup;
    TextView storeEmptyText;
    RecyclerView storeRecyclerView;

    private List<String> searchKeywords;

    /**
     * Each keyword is both key and value, so duplicate saved keywords become one chip. HashMap
     * order is unspecified, so the chips need not follow the saved order.
     */
    HashMap<String, String> historyMap = new HashMap<String, String>();

    /**
     * Built during construction; its message 0 is handled by calling updateHistoryVisibility.
     */
    private Handler handler = new SearchHandler(this);

    private LinearLayout searchLayout;
    private CheckBox productCheckBox;
    private CheckBox storeCheckBox;

    /**
     * Stays empty until initViews selects the product tab.
     */
    private String currentTab = "";

    private RelativeLayout historyLayout;

    private String currentKeyword = "";
    /**
     * Page number for store search; searchStores sets it back to 1 when called with reset true.
     */
    private int currentPage = 1;

    /**
     * Written by StoreSearchCallback on each successful store search.
     */
    StoreListModel[] storeList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.activity_search);

        // Views are looked up before listeners are bound, since bindListeners uses the fields that
        // initViews fills.
        initViews();
        bindListeners();
        updateHistoryVisibility();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        deleteButton.setOnClickListener(this);
        updateHistoryVisibility();
        productCheckBox.setOnClickListener(this);
        storeCheckBox.setOnClickListener(this);
    }

    /**
     * Package-private so that SearchHandler can call it. An empty map shows the placeholder text,
     * hides the delete button (INVISIBLE keeps its space) and removes every chip. A non-empty map
     * only switches those two views and leaves the chips as they are.
     */
    final void updateHistoryVisibility() {
        if (historyMap.size() == 0) {
            emptyHistoryText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(ImageButton.INVISIBLE);
            historyFlowGroup.removeAllViews();
        } else if (historyMap.size() != 0){
            emptyHistoryText.setVisibility(View.GONE);
            deleteButton.setVisibility(ImageButton.VISIBLE);
        }
    }

    /**
     * Assigned in initViews and read by updateHistoryVisibility.
     */
    private TextView emptyHistoryText;


    private void initViews() {
        // The screen opens on the product tab.
        currentTab = SearchActivity.TAB_PRODUCT;
        storeEmptyText = (TextView) findViewById(R.id.tv_search_store_none);
        cancelButton = (TextView) findViewById(R.id.search_cancel);
        emptyHistoryText = (TextView) findViewById(R.id.no_search);
        deleteButton = (ImageButton) findViewById(R.id.search_delete);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        historyFlowGroup = (FlowGroupView) findViewById(R.id.history_fgv);

        searchLayout = (LinearLayout) findViewById(R.id.search_ll);

        productCheckBox = (CheckBox) findViewById(R.id.cb_shangpin);
        storeCheckBox = (CheckBox) findViewById(R.id.cb_dianpu);


        historyLayout = (RelativeLayout) findViewById(R.id.rl_search_history);

        // Saved keywords are copied into historyMap, which removes duplicates, before any chips
        // are drawn.
        String[] historyKeywords = SearchHistory.getHistory(this);

        for (String historyKeyword : historyKeywords) {
            historyMap.put(historyKeyword, historyKeyword);
        }

        Iterator<Map.Entry<String, String>> entries = historyMap.entrySet().iterator();

        // Existing chips are removed first, so each entry yields exactly one chip.
        historyFlowGroup.removeAllViews();

        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            addHistoryItem(historyFlowGroup, entry.getValue());
        }

        // Queues a visibility refresh, which runs on the handler's looper after this method
        // returns.
        handler.sendEmptyMessage(0);

        storeRecyclerView = (RecyclerView) findViewById(R.id.rcv_dianpu_result);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // IME_NULL covers a hardware Enter key, which comes with a KeyEvent. Only ACTION_DOWN
        // proceeds, and the matching ACTION_UP is consumed, so each key press searches once.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }

            // 隐藏输入法
            InputMethodManager inputMethodManager = (InputMethodManager) searchEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);

            // 搜索内容
            String searchContent= searchEdit.getText().toString().trim();

            // The keyword is saved for either tab and before the emptiness checks below. This
            // screen's historyMap and chips are not updated here.
            SearchHistory.saveHistory(this, searchContent);

            // Empty input on either tab falls through to return false, leaving the editor's
            // default handling in place.
            if (SearchActivity.TAB_PRODUCT.equals(currentTab) && !TextUtils.isEmpty(searchContent)) {
                Intent intent = new Intent(this, ProductListActivity.class);
                intent.putExtra("search_key", searchContent);
                startActivity(intent);
                return true;
            } else if (SearchActivity.TAB_STORE.equals(currentTab) && !TextUtils.isEmpty(searchContent)) {
                currentKeyword = searchContent;
                // A new store keyword starts again from page 1.
                searchStores(searchContent, true);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        // Switching tabs swaps the two checkbox backgrounds, makes the active tab's text white and
        // brings it to the front, and grays the other tab. The product tab shows history and hides
        // store results; the store tab does the reverse.
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                return;
            case R.id.cb_shangpin:
                currentTab = SearchActivity.TAB_PRODUCT;
                // Any earlier "no stores" message is hidden when returning to products.
                storeEmptyText.setVisibility(View.GONE);
                storeCheckBox.setBackgroundResource(R.mipmap.tab_shangpin);
                productCheckBox.setBackgroundResource(R.mipmap.tab_dianpu);
                productCheckBox.setTextColor(getResources().getColor(R.color.white));
                productCheckBox.bringToFront();
                storeCheckBox.setTextColor(getResources().getColor(R.color.default_gray_6));
                historyLayout.setVisibility(View.VISIBLE);
                historyFlowGroup.setVisibility(View.VISIBLE);
                storeRecyclerView.setVisibility(View.GONE);
                return;
            case R.id.cb_dianpu:
                currentTab = SearchActivity.TAB_STORE;
                productCheckBox.setBackgroundResource(R.mipmap.tab_shangpin);
                storeCheckBox.setBackgroundResource(R.mipmap.tab_dianpu);
                storeCheckBox.setTextColor(getResources().getColor(R.color.white));
                storeCheckBox.bringToFront();
                productCheckBox.setTextColor(getResources().getColor(R.color.default_gray_6));
                historyLayout.setVisibility(View.GONE);
                historyFlowGroup.setVisibility(View.GONE);
                storeRecyclerView.setVisibility(View.VISIBLE);
                return;
            // Clears both the in-memory map and the stored history. Message 0 then sees an empty
            // map and removes the chips.
            case R.id.search_delete:
                // 清除历史记录
                historyMap.clear();
                SearchHistory.clearHistory(this);
                handler.sendEmptyMessage(0);
                return;
        }
    }

    /**
     * Each chip gets 20 px margins on all sides, since setMargins takes pixels, and wraps its
     * text.
     */
    private void addHistoryItem(ViewGroup parentGroup, final String searchText) {
        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 20, 20, 20);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.shape_textback);
        textView.setText(searchText);
        textView.setTextColor(getResources().getColor(R.color.srarch_text));
        // Tapping a chip reruns that keyword as a product search.
        setHistoryClickListener(textView);
        parentGroup.addView(textView);
        parentGroup.requestLayout();
    }

    private void setHistoryClickListener(final TextView textView) {
        textView.setOnClickListener(new HistoryItemClickListener(this, textView));
    }

    /**
     * With reset false, currentPage keeps its value, so a caller can request a later page for the
     * same keyword.
     */
    private void searchStores(String search, boolean reset) {
        if (reset) {
            currentPage = 1;
        }

        // The reply arrives in StoreSearchCallback, which replaces the list's adapter.
        StoreRequests.searchStoreByKeyword(
                search,
                currentPage,
                SearchActivity.PAGE_SIZE,
                new StoreSearchCallback(this));
    }

    /**
     * An inner class, so it can reach the activity. Its activity field gives
     * StoreItemClickListener a context for starting the store page.
     */
    class StoreAdapter extends RecyclerView.Adapter {
        final SearchActivity activity = SearchActivity.this;
        private StoreListModel[] items = null;

        public StoreAdapter(StoreListModel[] items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null array shows an empty list.
            return items != null ? items.length : 0;
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // There is only one row layout, so the view type argument is ignored.
            return inflateStoreView(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindStoreView((StoreViewHolder) viewHolder, position);
        }

        public final StoreViewHolder inflateStoreView(ViewGroup viewGroup, int i) {
            return new StoreViewHolder(LayoutInflater.from(SearchActivity.this)
                    .inflate(R.layout.item_dianpu_result, viewGroup, false));
        }

        public final void bindStoreView(StoreViewHolder viewHolder, final int position) {
            final StoreListModel store = items[position];

            // The logo is loaded only when a URL is present.
            if (store.getStoreLogo() != null) {
                ImageLoaderHelper.getInstance().displayImageNoCheck(store.getStoreLogo(), viewHolder.pictureView);
            }

            viewHolder.nameView.setText(store.getStoreName());
            viewHolder.collectCountView.setText(store.getFavoriteCount());
            viewHolder.salesCountView.setText(store.getSaleCount());
            // Each bind creates a listener that holds the store for this position, so a recycled
            // row opens the store it currently shows.
            viewHolder.container.setOnClickListener(new StoreItemClickListener(this, store));
        }
    }

    /**
     * Looks up a row's child views once, when the row is inflated, so binding does no further
     * lookups.
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView pictureView;
        private TextView nameView;
        private TextView collectCountView;
        private TextView salesCountView;
        public StoreViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.linlayout_store_result);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_dianput_picture);
            nameView = (TextView) itemView.findViewById(R.id.tv_dianpu_name);
            collectCountView = (TextView) itemView.findViewById(R.id.tv_collect_count);
            salesCountView = (TextView) itemView.findViewById(R.id.tv_sales_count);
        }
    }
}
