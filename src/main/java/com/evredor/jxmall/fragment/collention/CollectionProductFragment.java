/*
 * Lists favorited products page by page, 20 at a time, inside a pull-to-refresh layout with
 * load-more. onCreateView sets up the views, then the listeners, then requests page 1.
 * Pull-to-refresh and load-more both route back into loadItems, and ProductListCallback receives
 * each reply together with the refresh flag. setEditMode shows or hides the select-all and delete
 * bar, and deleteItems sends the chosen ids to UserApi with ProductDeleteCallback.
 */
package com.evredor.jxmall.fragment.collention;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.favorite.ItemCollectionAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;
import com.evredor.sdk.DataCenter.User.UserApi;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CollectionProductFragment extends BaseFragment {

    // 商品recyclerView
    RecyclerView recyclerView;
    // model
    List<ItemModel> items = new ArrayList<>();
    // adapter
    ItemCollectionAdapter adapter;
    // 网格布局
    GridLayoutManager gridLayoutManager;

    Context context;

    com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF loadMoreAdapter;

    PtrClassicFrameLayout ptrLayout;

    private RelativeLayout editLayout;
    private CheckBox selectAllBox;
    private TextView deleteButton;
    LinearLayout bottomLayout;

    private static final int PAGE_SIZE = 20;

    /**
     * Page to request next; every refresh resets it to 1.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_product, container, false);
        initViews(view);
        // initListeners needs the adapter, deleteButton and selectAllBox that initViews creates,
        // so this order must hold.
        initListeners();

        loadItems(true);
        return view;
    }

    /**
     * 初始化View
     */
    private void initViews(View rootView) {
        context = getActivity();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.fg_cp_rv);
        ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_framelayout_pull);
        bottomLayout = (LinearLayout)rootView.findViewById(R.id.fg_cp_ll);

        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // The lookup gives every position all 4 spans, so each product fills a full row.
        ProductSpanSizeLookup rsl = new ProductSpanSizeLookup(CollectionProductFragment.this);
        gridLayoutManager.setSpanSizeLookup(rsl);
        recyclerView.setLayoutManager(gridLayoutManager);

        // 设置adapter
        adapter = new ItemCollectionAdapter(context);

        ptrLayout.setPtrHandler(new ProductPtrHandler(CollectionProductFragment.this));
        ptrLayout.setOnLoadMoreListener(new ProductLoadMoreListener(CollectionProductFragment.this));

        editLayout = (RelativeLayout) rootView.findViewById(R.id.fg_cp_rl);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.item_cp_ckb);
        deleteButton = (TextView) rootView.findViewById(R.id.item_cp_delete);
    }

    private void initListeners() {
        deleteButton.setOnClickListener(new ProductDeleteClickListener(this));
        adapter.setSelectListener(new ProductSelectListener(this));
        adapter.setClickListener(new ProductItemClickListener(this));
        selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
    }

    /**
     * 加载商品数据
     *
     * @param isRefresh 是否刷新
     */
    public void loadItems(final boolean isRefresh) {

        // A refresh empties items and rewinds page before the request goes out, so nothing from
        // earlier pages remains; load-more keeps both.
        if(isRefresh) {
            items.clear();
            page = 1;
        }
        showLoading(false);
        UserApi.getProductFavorites(page, PAGE_SIZE, new ProductListCallback(this, isRefresh));
    }

    /**
     * Shows loading and sends the given id string as is; ProductDeleteCallback handles the result.
     */
    void deleteItems(String itemIds) {
        showLoading(false);
        UserApi.deleteProductFavorite(itemIds, new ProductDeleteCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * notifyDataSetChanged rebinds every row so each one reflects the new editable flag; the edit
     * bar is visible only in edit mode.
     */
    public void setEditMode(boolean isEdit) {
        adapter.setEditable(isEdit);
        adapter.notifyDataSetChanged();
        if (isEdit) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }
}
