/*
 * Shows collected stores in a RecyclerView with a browse mode and an edit mode, working the same
 * way as the product collection adapter. Each bind fills a SimpleProductViewHolder with the store
 * logo, name and selection flag from its StoreModel, and shows the check box only when editable.
 * It then attaches new handlers so check box taps reach the StoreSelectListener and row taps reach
 * the StoreClickListener, each with the row position. A check-all listener can be stored and read
 * back through its accessors.
 */
package com.evredor.jxmall.adapter.favorite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.product.holder.SimpleProductViewHolder;
import com.evredor.sdk.DataCenter.Store.Model.StoreModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This boxed flag is unboxed on every bind, so it must not be set to null.
     */
    private Boolean editable = false;
    /**
     * Holds the last holder bound, whichever row that was.
     */
    private SimpleProductViewHolder holder;
    private List<StoreModel> stores = new ArrayList<StoreModel>();

    StoreSelectListener selectListener;
    StoreClickListener clickListener;
    /**
     * Private, while the select and click listeners stay package-visible because the handler
     * classes read them directly.
     */
    private OnCheckAllListener checkAllListener;

    public interface StoreSelectListener {
        void onStoreSelect(View v, int position);
    }

    public interface StoreClickListener extends View.OnClickListener {
        public void onStoreClick(View view,int position);
    }
    public interface OnCheckAllListener extends View.OnClickListener {
        void onCheckAll(View v);
    }

    public StoreCollectionAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_collection_shop_list, parent, false);
        return new SimpleProductViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = (SimpleProductViewHolder) holder;
        //check box
        if (editable) {
            this.holder.getItemCheck().setVisibility(View.VISIBLE);
        }else {
            this.holder.getItemCheck().setVisibility(View.GONE);
        }

        //set items info
        StoreModel store = stores.get(position);
        //set image
        if (store.getStoreLogo() !=null && store.getStoreLogo().length()>0) {
            ImageLoaderHelper.getInstance().displayImageNoCheck(store.getStoreLogo(),this.holder.getItemPic());
        }

        //set name
        this.holder.getItemName().setText(store.getStoreName());
        //check box state
        this.holder.getItemCheck().setChecked(store.getIsSelected());
        //Custom Click Listener for click check
        this.holder.getItemCheck().setOnClickListener(new StoreSelectClickListener(StoreCollectionAdapter.this,position));
        //set click listener to the layout
        this.holder.getItemLayout().setOnClickListener(new StoreClickHandler(StoreCollectionAdapter.this,position));
    }

    @Override
    public int getItemCount() {

        // Zero when the list is null or empty.
        return stores != null && stores.size() > 0 ? stores.size() : 0;
    }

    public OnCheckAllListener getCheckAllListener() {
        return checkAllListener;
    }

    public void setCheckAllListener(OnCheckAllListener checkAllListener) {
        this.checkAllListener = checkAllListener;
    }

    public Boolean isEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public List<StoreModel> getStores() {
        return stores;
    }

    public void setStores(List<StoreModel> stores) {
        this.stores = stores;
    }

    public StoreSelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(StoreSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public StoreClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(StoreClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
