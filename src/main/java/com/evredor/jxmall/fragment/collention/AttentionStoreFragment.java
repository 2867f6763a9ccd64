/*
 * Shows favorited shops in a ListView backed by AttentionStoreAdapter over the attentionStores
 * list. The layout is inflated in onCreateView, and the views inside it are looked up later in
 * onActivityCreated.
 */
package com.evredor.jxmall.fragment.collention;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.favorite.AttentionStoreAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.User.Model.AttentionStoreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺收藏
 */
@SuppressLint("ValidFragment")
public class AttentionStoreFragment extends BaseFragment {

    private ListView listView;
    private AttentionStoreAdapter adapter;
    private List<AttentionStoreModel> attentionStores = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_attention_store, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading indicator on every resume, not only the first.
        showLoading(false);
    }

    private void initListeners() {
    }

    private void initViews() {
        // getView() returns the root produced by onCreateView, which is why this runs from
        // onActivityCreated and not earlier.
        listView = (ListView) getView().findViewById(R.id.listview_attention_store);
        adapter = new AttentionStoreAdapter(getActivity(), attentionStores);
        listView.setAdapter(adapter);
    }
}
