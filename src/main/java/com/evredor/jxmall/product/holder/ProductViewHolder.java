/*
 * Holds the views of one selectable product row: picture, check box, name and price, plus the
 * enclosing layout. Unlike ComboDetailViewHolder, it registers no listeners, so the adapter must
 * wire the check box and the layout itself through the getters. Setters only replace the cached
 * references.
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
 * 描述：可勾选的商品详情item（含价格）的ViewHolder
 */

public class ProductViewHolder extends RecyclerView.ViewHolder {
    private ImageView               productPic;
    /**
     * A recycled holder keeps the check state of the row it last showed, so the adapter has to set
     * it on every bind. If the adapter has attached a change listener, that setChecked call fires
     * the listener too.
     */
    private CheckBox                productCheck;
    private TextView                productName;
    private TextView                productPrice;
    private RelativeLayout          productLayout;

    /**
     * All five views come from item_cpl_ ids in one pass. An id missing from the layout leaves its
     * field null until it is used.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        productPic = (ImageView) itemView.findViewById(R.id.item_cpl_detail_pic);
        productCheck = (CheckBox) itemView.findViewById(R.id.item_cpl_detail_ckb);
        productName = (TextView) itemView.findViewById(R.id.item_cpl_detail_name);
        productPrice = (TextView) itemView.findViewById(R.id.item_cpl_detail_price);
        productLayout = (RelativeLayout) itemView.findViewById(R.id.item_cpl_rl);
    }

    /**
     * The price view is the only part this holder has beyond SimpleProductViewHolder.
     */
    public TextView getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(TextView productPrice) {
        this.productPrice = productPrice;
    }

    public ImageView getProductPic() {
        return productPic;
    }

    public void setProductPic(ImageView productPic) {
        this.productPic = productPic;
    }

    public CheckBox getProductCheck() {
        return productCheck;
    }

    public void setProductCheck(CheckBox productCheck) {
        this.productCheck = productCheck;
    }

    public TextView getProductName() {
        return productName;
    }

    public void setProductName(TextView productName) {
        this.productName = productName;
    }

    public RelativeLayout getProductLayout() {
        return productLayout;
    }

    public void setProductLayout(RelativeLayout productLayout) {
        this.productLayout = productLayout;
    }
}
