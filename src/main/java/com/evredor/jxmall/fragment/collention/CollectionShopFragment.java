/*
 * Lists favorited stores page by page, 20 at a time, in a 4-column grid with pull-to-refresh and
 * load-more, and lets the user select and delete them. The fragment itself listens to the delete
 * button and the select-all box. Helper classes handle item selection, item clicks, refresh,
 * load-more, and the list and delete replies. A delete gathers the selected stores' uuids into one
 * comma-separated string for UserApi.deleteStoreFavorite.
 */
package com.evredor.jxmall.fragment.collention;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.favorite.StoreCollectionAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Store.Model.StoreModel;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺收藏列表
 */
@SuppressLint("ValidFragment")
public class CollectionShopFragment extends BaseFragment implements View.OnClickListener, CheckBox.OnCheckedChangeListener {

    // 店铺recyclerView
    RecyclerView recyclerView;
    // model
    List<StoreModel> stores = new ArrayList<>();
    // adapter
    StoreCollectionAdapter adapter;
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
        View view = inflater.inflate(R.layout.fragment_collection_shop, container, false);

        initViews(view);
        // Runs after initViews because it uses the adapter created there.
        initListeners();

        loadStores(true);

        return view;
    }

    /**
     * 初始化View
     */
    private void initViews(View rootView) {
        context = getActivity();
        ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_framelayout_pull);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fg_cs_rv);

        gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        ShopSpanSizeLookup rsl = new ShopSpanSizeLookup(CollectionShopFragment.this);
        gridLayoutManager.setSpanSizeLookup(rsl);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new StoreCollectionAdapter(context);

        ptrLayout.setPtrHandler(new ShopRefreshHandler(CollectionShopFragment.this));
        ptrLayout.setOnLoadMoreListener(new ShopLoadMoreListener(CollectionShopFragment.this));

        bottomLayout = (LinearLayout) rootView.findViewById(R.id.fg_cl_ll);
        editLayout = (RelativeLayout) rootView.findViewById(R.id.fg_cl_rl);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.item_cl_ckb);
        deleteButton = (TextView) rootView.findViewById(R.id.item_cl_delete);
        // Registered here rather than in initListeners; both views go to this fragment's own
        // onClick and onCheckedChanged.
        deleteButton.setOnClickListener(this);
        selectAllBox.setOnCheckedChangeListener(this);
    }

    public void initListeners() {
        adapter.setSelectListener(new ShopSelectListener(CollectionShopFragment.this));
        adapter.setClickListener(new ShopItemClickListener(CollectionShopFragment.this));
    }

    /**
     * 加载店铺数据
     *
     * @param isRefresh 是否刷新
     */
    public void loadStores(final boolean isRefresh) {
        // A refresh empties stores and rewinds page before the request, while load-more keeps
        // both.
        if (isRefresh) {
            stores.clear();
            page = 1;
        }

        showLoading(false);
        UserApi.getStoreFavorites(page, PAGE_SIZE, new ShopListCallback(CollectionShopFragment.this, isRefresh));

    }

    /**
     * Rebinds every row so the new editable flag shows, and reveals the edit bar only while
     * editing.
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets every store's flag to the box state, so checking selects all and unchecking clears
        // all; the list is then handed back to the adapter and redrawn.
        for (int i = 0; i < stores.size(); i++) {
            stores.get(i).setIsSelected(isChecked);
        }
        adapter.setStores(stores);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_cl_delete:
                // Becomes 1 after the first selected id, so only later ids get a leading comma:
                // selected uuids 7 and 9 give "7,9".
                int nbsta = 0;
                StringBuffer storeIds = new StringBuffer();
                // Reads adapter.getStores(), not stores, so the selection comes from what the
                // adapter holds.
                for (int i = 0; i < adapter.getStores().size(); i++) {
                    StoreModel model = adapter.getStores().get(i);
                    if (model.getIsSelected()) {
                        if (nbsta == 0) {
                            storeIds.append("" + model.getUuid());
                            nbsta++;
                        } else {
                            storeIds.append(",");
                            storeIds.append("" + model.getUuid());
                        }
                    }
                }
                // With nothing selected the string is empty, so no request is made and a toast
                // asks the user to select stores to delete.
                if (storeIds != null && storeIds.length() > 0) {
                    deleteStores(storeIds.toString());
                } else {
                    ToastUtils.show(context, "请选中要删除店铺");
                }
                break;
            default:
                break;
        }
    }

    private void deleteStores(String storeIds) {
        // Shows loading before the request; ShopDeleteCallback handles the reply.
        showLoading(false);
        UserApi.deleteStoreFavorite(storeIds, new ShopDeleteCallback(CollectionShopFragment.this));
    }
}
