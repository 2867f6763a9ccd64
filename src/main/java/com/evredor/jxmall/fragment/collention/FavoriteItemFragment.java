/*
 * Shows favorited products in a ListView through FavoriteItemAdapter over the items list. It
 * requests the favorites every time the fragment resumes, and FavoriteCallback receives the reply.
 * Views are looked up in onActivityCreated, after onCreateView has returned the root that
 * getView() gives back.
 */
package com.evredor.jxmall.fragment.collention;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.favorite.FavoriteItemAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;
import com.evredor.sdk.DataCenter.User.UserApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏
 */
@SuppressLint("ValidFragment")
public class FavoriteItemFragment extends BaseFragment {

    private ListView listView;
    private FavoriteItemAdapter adapter;
    private List<ItemModel> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_favorite_item, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onActivityCreated, so the list view and adapter already exist when each
        // request starts; coming back to the screen always asks again.
        loadFavorites(true);
    }

    /**
     * 获取商品收藏列表
     *
     * @param isRefresh 是否刷新
     */
    private void loadFavorites(Boolean isRefresh) {
        showLoading(false);
        UserApi.getProductFavorites(0, 0, new FavoriteCallback(this));
    }

    private void setupListeners() {
    }

    private void initViews() {
        listView = (ListView) getView().findViewById(R.id.listview_favorite_item);
        adapter = new FavoriteItemAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }
}
