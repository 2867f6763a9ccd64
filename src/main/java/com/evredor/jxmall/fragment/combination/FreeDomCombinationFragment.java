/*
 * Lists the items of a combination in a vertical list; a tap on any row opens
 * FreeCombinationActivity for the whole combination. The items, uid and checked id are passed only
 * to the second constructor and kept in fields, so an instance made with the empty constructor has
 * null, null and 0.
 */
package com.evredor.jxmall.fragment.combination;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.detail.ComboPreviewAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.Model.CombinationItemModel;

/**
 * The lint rule for fragments with non-default constructors is suppressed because this class takes
 * its values through a constructor rather than through an arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class FreeDomCombinationFragment extends BaseFragment {
    private CombinationItemModel[] items;
    private RecyclerView recyclerView;
    private ComboPreviewAdapter adapter;
    String itemUid;
    int checkedId = 0;

    public FreeDomCombinationFragment() {
    }

    public FreeDomCombinationFragment(CombinationItemModel[] items, String Uid, int checkId) {
        this.items = items;
        this.itemUid = Uid;
        this.checkedId = checkId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_freedom_combination, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first because it creates the adapter that setItemListener attaches
        // the listener to.
        initViews();
        setItemListener();
    }

    private void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.combination_cycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ComboPreviewAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
    }

    private void setItemListener() {
        adapter.setListener(new FreeDomItemClickListener(this));
    }
}
