/*
 * Holds the views of one selectable product row without a price: picture, check box, name and
 * enclosing layout, read from item_csl_ ids. No listeners are registered here, so all interaction
 * is wired by the adapter through the getters.
 */
package com.evredor.jxmall.product.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

/**
 * 描述：可勾选的商品详情item（不含价格）的ViewHolder
 */

public class SimpleProductViewHolder extends RecyclerView.ViewHolder{
    private ImageView               itemPic;
    /**
     * A recycled holder keeps the previous row's checked state, so the adapter has to set it again
     * on each bind.
     */
    private CheckBox                itemCheck;
    private TextView                itemName;
    private RelativeLayout          itemLayout;

    /**
     * Each view is found once per holder; an id absent from the layout leaves that field null.
     */
    public SimpleProductViewHolder(View itemView) {
        super(itemView);
        itemPic = (ImageView) itemView.findViewById(R.id.item_csl_detail_pic);
        itemCheck = (CheckBox) itemView.findViewById(R.id.item_csl_detail_ckb);
        itemName = (TextView) itemView.findViewById(R.id.item_csl_detail_name);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_csl_rl);
    }

    public ImageView getItemPic() {
        return itemPic;
    }

    public void setItemPic(ImageView itemPic) {
        this.itemPic = itemPic;
    }

    public CheckBox getItemCheck() {
        return itemCheck;
    }

    public void setItemCheck(CheckBox itemCheck) {
        this.itemCheck = itemCheck;
    }

    public TextView getItemName() {
        return itemName;
    }

    public void setItemName(TextView itemName) {
        this.itemName = itemName;
    }

    public RelativeLayout getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(RelativeLayout itemLayout) {
        this.itemLayout = itemLayout;
    }
}
