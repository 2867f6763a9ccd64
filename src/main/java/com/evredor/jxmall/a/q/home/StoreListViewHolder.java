/*
 * Shows a horizontal, scrolling list of stores inside one row of an outer list. The constructor
 * builds a nested RecyclerView with a horizontal LinearLayoutManager and a StoreAdapter, whose
 * clicks go through a StoreClickForwarder to this holder's listener. bindStores hands the store
 * array to the adapter.
 */
package com.evredor.jxmall.a.q.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.home.adapter.StoreAdapter;
import com.evredor.sdk.DataCenter.StoreWindow;

public class StoreListViewHolder extends RecyclerView.ViewHolder
{

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private StoreAdapter adapter;
    /**
     * Package-private so StoreClickForwarder can read it; it may be null.
     */
    StoreListViewHolder.OnStoreClickListener listener;

    public StoreListViewHolder(View itemView, Context context)
    {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.cycler_view_store);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StoreAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new StoreClickForwarder(this));
    }

    /**
     * Hides only the nested list; the item view itself stays visible.
     */
    public void hide()
    {
        recyclerView.setVisibility(View.GONE);
    }

    public void bindStores(StoreWindow[] resource)
    {
        adapter.setStores(resource);
    }

    public interface OnStoreClickListener
    {
        public void onStoreClick(View view, StoreWindow store);
    }

    public StoreListViewHolder.OnStoreClickListener getListener()
    {
        return listener;
    }

    public void setListener(StoreListViewHolder.OnStoreClickListener listener)
    {
        this.listener = listener;
    }
}
