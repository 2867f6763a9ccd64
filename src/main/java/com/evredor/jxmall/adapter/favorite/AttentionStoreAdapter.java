/*
 * Backs a list of followed stores, turning each AttentionStoreModel into a row with the store's
 * logo, name and collect count. Views are inflated once and their child views cached in a
 * ViewHolder kept as the view's tag, so recycled rows skip the lookups and only receive new data.
 * The store list comes from the constructor or setStores. getItem and getItemId return fixed
 * placeholder values rather than the store or its index.
 */
package com.evredor.jxmall.adapter.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.User.Model.AttentionStoreModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.List;

public class AttentionStoreAdapter extends BaseAdapter {
    private Context context;
    private List<AttentionStoreModel> stores;

    public AttentionStoreAdapter(Context context, List<AttentionStoreModel> stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public int getCount() {
        // Same result as stores.size(), since a size is never negative; the list must not be null.
        return stores.size() > 0 ? stores.size(): 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_attention_store,null);
            holder = new ViewHolder();
            holder.logo = (ImageView) v.findViewById(R.id.img_attention_store_img);
            holder.name = (TextView) v.findViewById(R.id.tv_attention_store_name);
            holder.newAddNum = (TextView) v.findViewById(R.id.tv_attention_store_new_add_num);
            holder.goTo = (TextView) v.findViewById(R.id.tv_attention_store_go_to);
            holder.desc = (TextView) v.findViewById(R.id.tv_attention_store_desc);

            v.setTag(holder);
        }
        else {
            holder = (ViewHolder) v.getTag();
        }

        // The position indexes straight into the list, so the list must not shrink between
        // getCount and getView without a refresh.
        AttentionStoreModel store = stores.get(position);
        holder.name.setText(store.getStoreName());
        ImageLoaderHelper.getInstance().displayImageNoCheck(store.getStoreLogo(),holder.logo);
        holder.newAddNum.setText(String.valueOf(store.getCollectCount()));
        // The description view is hidden on every bind, so it never shows for any store.
        holder.desc.setVisibility(View.GONE);
        return v;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<AttentionStoreModel> getStores() {
        return stores;
    }

    public void setStores(List<AttentionStoreModel> stores) {
        this.stores = stores;
    }

    public class ViewHolder {
        ImageView logo;
        TextView name;
        TextView desc;
        TextView goTo;
        TextView newAddNum;
    }
}
