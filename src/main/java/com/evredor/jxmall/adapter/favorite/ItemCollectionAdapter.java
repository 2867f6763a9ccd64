/*
 * Shows a list of collected products in a RecyclerView and switches them between browse and edit
 * modes. Each bind fills a ProductViewHolder with the image, the price prefixed by the yuan sign,
 * the name and the selection state, and shows the check box only in edit mode. It also attaches
 * per-position handlers: taps on the check box go to the ItemSelectListener, and taps on the row
 * go to the ItemClickListener. The check box state is read from each ItemModel, so a row's box
 * changes only when its model changes and the row is bound again.
 */
package com.evredor.jxmall.adapter.favorite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.product.holder.ProductViewHolder;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read on every bind, so changing it shows or hides the check boxes only after the rows are
     * bound again.
     */
    private boolean editable = false;
    /**
     * Holds whichever holder was bound most recently, not any particular row.
     */
    private ProductViewHolder holder;
    private List<ItemModel> items = new ArrayList<ItemModel>();

    ItemSelectListener selectListener;
    ItemClickListener clickListener;
    public interface ItemSelectListener {
        void onItemSelect(View view, int position);
    }

    public interface ItemClickListener extends View.OnClickListener {
        public void onItemClick(View view, int position);
    }

    public ItemCollectionAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_collection_product_list, parent, false);
        return new ProductViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = (ProductViewHolder) holder;
        //check box
        if (editable) {
            this.holder.getProductCheck().setVisibility(View.VISIBLE);
        }else {
            this.holder.getProductCheck().setVisibility(View.GONE);
        }

        ItemModel item = items.get(position);
        //set image
        if (item.getImageUrl()!=null && item.getImageUrl().length()>0) {
            ImageLoaderHelper.getInstance().displayImageNoCheck(item.getImageUrl(),this.holder.getProductPic());
        }

        //set price
        String strPrice = "￥" + item.getPrice();
        this.holder.getProductPrice().setText(strPrice);
        //set name
        this.holder.getProductName().setText(item.getName());
        //check box state
        this.holder.getProductCheck().setChecked(item.getIsSelected());
        //Custom Click Listener for click check
        this.holder.getProductCheck().setOnClickListener(new ItemSelectClickListener(ItemCollectionAdapter.this,position));
        //set click listener to the layout
        this.holder.getProductLayout().setOnClickListener(new ItemClickAdapterListener(ItemCollectionAdapter.this,position));
    }

    @Override
    public int getItemCount() {

        // Zero rows when the list is null or empty.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public ItemSelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ProductViewHolder getHolder() {
        return holder;
    }

    public void setHolder(ProductViewHolder holder) {
        this.holder = holder;
    }

    public List<ItemModel> getItems() {
        return items;
    }

    public void setItems(List<ItemModel> items) {
        this.items = items;
    }

    public ItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
