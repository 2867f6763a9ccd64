/*
 * Shows an array of StoreWindow entries as a RecyclerView list, with one row per store giving its
 * name, introduction and logo. setStores replaces the array and refreshes every row. Each bound
 * row gets a StoreItemClickListener that, when tapped, passes its store to the adapter's
 * StoreClickListener.
 */
package com.evredor.jxmall.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.home.RecommendStoreViewHolder;
import com.evredor.sdk.DataCenter.StoreWindow;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class StoreAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    StoreClickListener listener;
    private StoreWindow[] stores;
    private RecommendStoreViewHolder storeViewHolder;
    private Context context;

    public StoreAdapter(Context context){
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
                View view =	LayoutInflater.from(context).inflate(R.layout.item_home_recomment_store, viewGroup, false);
                // The field only remembers the most recently created holder; binding works on the
                // holder passed in.
                storeViewHolder =  new RecommendStoreViewHolder(view);
        return  storeViewHolder;
    }

    public StoreWindow getStore(int position){
        // Indexes the array directly, so position must be below getItemCount().
        return stores != null ? stores[position] : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        storeViewHolder = (RecommendStoreViewHolder)viewHolder;
        StoreWindow store = getStore(position);
        if(store != null){
            storeViewHolder.getStoreName().setText(store.getStoreName());
            storeViewHolder.getStoreDesc().setText(store.getCompanyIntroduct());
            ImageLoaderHelper.getInstance().displayImageNoCheck(store.getLogoPath(), storeViewHolder.getStoreImage());
        }
        // Only the last row shows its separator: with 3 stores getItemCount() is 3, so only
        // position 2 is VISIBLE and rows 0 and 1 are GONE. Both branches set visibility because
        // rows are reused.
        if(position == (getItemCount() - 1))
            storeViewHolder.getSeparator().setVisibility(View.VISIBLE);
        else
            storeViewHolder.getSeparator().setVisibility(View.GONE);
        // Set even when store is null, in which case a click passes null on.
        storeViewHolder.itemView.setOnClickListener(new StoreItemClickListener(this , store));
    }

    @Override
    public int getItemCount() {
        return stores != null ? stores.length : 0;
    }

    public StoreClickListener getListener() {
        return listener;
    }

    public void setListener(StoreClickListener listener) {
        this.listener = listener;
    }

    public void setStores(StoreWindow[] stores) {
        this.stores = stores;
        // Rebinds every row; passing null empties the list.
        notifyDataSetChanged();
    }

    public interface StoreClickListener {
        public void onStoreClick(View view, StoreWindow store);
    }
}
