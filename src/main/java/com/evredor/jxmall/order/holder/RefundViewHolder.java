/*
 * Holds the views of one refund-order row: store name and status, a product block with image,
 * name, SKU and total price, and eight text views used as action buttons. The constructor finds
 * all fifteen views once. It sets no listeners and no visibility, so the adapter decides which
 * buttons show and what each one does, through the getters. The setters only replace the cached
 * reference.
 */
package com.evredor.jxmall.order.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

/**
 * 描述：退款订单item的ViewHolder
 */

public class RefundViewHolder extends RecyclerView.ViewHolder {
    private TextView                storeName;
    private ImageView               itemImage;
    /**
     * The product area as one container, separate from the image and text views that sit inside
     * it.
     */
    private RelativeLayout          productContent;
    private TextView                storeStatus;
    private TextView                itemName;
    private TextView                itemSku;
    private TextView                totalPrice;
    /**
     * The eight action buttons are typed as TextView. Button extends TextView, so these casts hold
     * whether the layout declares them as TextView or Button.
     */
    private TextView                btnRight;
    private TextView                btnCenter;
    private TextView                btnLeft;
    private TextView                btnRed;
    private TextView                btnLook;
    private TextView                btnUndo;
    private TextView                btnDelete;
    private TextView 				btnConfirm;

    /**
     * A recycled holder keeps whatever state the previous bind left on these views. Anything the
     * adapter changes on one row, such as a button's visibility or text, has to be set again on
     * every bind, or it carries over to the next order shown.
     */
    public RefundViewHolder(View itemView) {
        super(itemView);
        storeName = (TextView) itemView.findViewById(R.id.refund_store_name);
        itemImage = (ImageView) itemView.findViewById(R.id.refund_item_image);
        productContent = (RelativeLayout) itemView.findViewById(R.id.refund_product_content);
        storeStatus = (TextView) itemView.findViewById(R.id.refund_store_status);
        itemName = (TextView) itemView.findViewById(R.id.refund_item_name);
        itemSku = (TextView) itemView.findViewById(R.id.refund_item_sku);
        totalPrice = (TextView) itemView.findViewById(R.id.refund_total_price);
        // The button ids have no refund_ prefix, unlike the other views in this row, so they are
        // looked up by the generic names btn_right through btn_confirm.
        btnRight = (TextView) itemView.findViewById(R.id.btn_right);
        btnCenter = (TextView) itemView.findViewById(R.id.btn_center);
        btnLeft = (TextView) itemView.findViewById(R.id.btn_left);
        btnRed = (TextView) itemView.findViewById(R.id.btn_red);
        btnLook = (TextView) itemView.findViewById(R.id.btn_look);
        btnUndo = (TextView) itemView.findViewById(R.id.btn_undo);
        btnDelete = (TextView)itemView.findViewById(R.id.btn_delete);
        btnConfirm = (TextView)itemView.findViewById(R.id.btn_confirm);
    }

    public TextView getStoreName() {
        return storeName;
    }

    public void setStoreName(TextView storeName) {
        this.storeName = storeName;
    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public void setItemImage(ImageView itemImage) {
        this.itemImage = itemImage;
    }

    public RelativeLayout getProductContent() {
        return productContent;
    }

    public void setProductContent(RelativeLayout productContent) {
        this.productContent = productContent;
    }

    public TextView getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(TextView storeStatus) {
        this.storeStatus = storeStatus;
    }

    public TextView getItemName() {
        return itemName;
    }

    public void setItemName(TextView itemName) {
        this.itemName = itemName;
    }

    public TextView getItemSku() {
        return itemSku;
    }

    public void setItemSku(TextView itemSku) {
        this.itemSku = itemSku;
    }

    public TextView getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(TextView totalPrice) {
        this.totalPrice = totalPrice;
    }

    public TextView getBtnRight() {
        return btnRight;
    }

    public void setBtnRight(TextView btnRight) {
        this.btnRight = btnRight;
    }

    public TextView getBtnCenter() {
        return btnCenter;
    }

    public void setBtnCenter(TextView btnCenter) {
        this.btnCenter = btnCenter;
    }

    public TextView getBtnLeft() {
        return btnLeft;
    }

    public void setBtnLeft(TextView btnLeft) {
        this.btnLeft = btnLeft;
    }

    public TextView getBtnRed() {
        return btnRed;
    }

    public void setBtnRed(TextView btnRed) {
        this.btnRed = btnRed;
    }

    public TextView getBtnLook() {
        return btnLook;
    }

    public void setBtnLook(TextView btnLook) {
        this.btnLook = btnLook;
    }

    public TextView getBtnUndo() {
        return btnUndo;
    }

    public void setBtnUndo(TextView btnUndo) {
        this.btnUndo = btnUndo;
    }

    public TextView getBtnDelete() {
        return btnDelete;
    }

    public void setBtnDelete(TextView btnDelete) {
        this.btnDelete = btnDelete;
    }

    public TextView getBtnConfirm() {
        return btnConfirm;
    }

    public void setBtnConfirm(TextView btnConfirm) {
        this.btnConfirm = btnConfirm;
    }
}
