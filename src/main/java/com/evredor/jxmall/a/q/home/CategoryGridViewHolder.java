/*
 * Shows a grid of navigation entries inside one row of an outer list. The constructor builds a
 * nested RecyclerView with a four-column vertical grid and a CateAdapter, then registers the
 * holder as that adapter's click listener. setNavigations hands the data to the adapter, and each
 * click the adapter reports is passed on to the listener set with setListener, if there is one.
 */
package com.evredor.jxmall.a.q.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.home.adapter.CateAdapter;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataNavigation;

public class CategoryGridViewHolder extends RecyclerView.ViewHolder implements CateAdapter.CateClickListener
{
    private OnNavigationClickListener listener;

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private CateAdapter adapter;

    public CategoryGridViewHolder(View itemView, Context context)
    {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.cycler_view_cate_grid);
        // Four columns: with the default span size of one cell per item, ten navigations fill rows
        // of 4, 4 and 2.
        layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CateAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    public RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    public GridLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    public void setLayoutManager(GridLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    public CateAdapter getAdapter()
    {
        return adapter;
    }

    /**
     * Only swaps the field. The RecyclerView keeps showing the adapter attached in the
     * constructor, while setNavigations will then feed this new one.
     */
    public void setAdapter(CateAdapter adapter)
    {
        this.adapter = adapter;
    }

    public OnNavigationClickListener getListener()
    {
        return listener;
    }

    public void setListener(OnNavigationClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Called by CateAdapter; the click is dropped when no listener is set.
     */
    @Override
    public void onNavigationClick(View view, HomeDataNavigation navigation)
    {
        if (listener != null)
        {
            listener.onNavigationClick(view, navigation);
        }
    }

    public void setNavigations(HomeDataNavigation[] resource)
    {
        adapter.setNavigations(resource);
    }

    public interface OnNavigationClickListener
    {
        void onNavigationClick(View view, HomeDataNavigation navigation);
    }
}
