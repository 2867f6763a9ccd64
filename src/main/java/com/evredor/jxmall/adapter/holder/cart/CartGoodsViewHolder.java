/*
 * Caches the widgets of one cart product row so an adapter can fill them without repeated lookups
 * each time the row is bound. The constructor resolves every view once from the inflated row. The
 * getters then hand those same references to the binding code, which sets text, images and
 * visibility on them. The setters only replace the stored reference and never touch the view tree.
 */
package com.evredor.jxmall.adapter.holder.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class CartGoodsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row selection box. The holder keeps no checked state itself, so binding code must set it on
     * every bind, because a recycled row keeps the previous item's state.
     */
    private CheckBox checkBox;
    private ImageView picture;

    private TextView intro;
    private TextView skuName;
    private TextView price;
    private TextView num;
    private ImageView addButton;
    private ImageView reduceButton;
    /**
     * The holder never shows or hides this container or editLayout. Visibility is left to the
     * binding code, which must set it on every bind so a recycled row does not keep another item's
     * state.
     */
    private RelativeLayout noEditLayout;



    private TextView skuNameAlt;
    private TextView discountPrice;
    private TextView buyNum;
    private LinearLayout editLayout;
    private TextView colorSize;
    private TextView deleteText;

    /**
     * These are looked up by the top_sep and bottom_sep ids, and the holder sets nothing on them.
     */
    private View topSeparatorView;
    private View bottomSeparator;


    /**
     * Each lookup searches only inside itemView. An id absent from the row's layout yields null,
     * and the cast lets that null through, so a getter can return null instead of failing here.
     */
    public CartGoodsViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        skuName = (TextView) itemView.findViewById(R.id.tv_sku_name_value);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        // addButton and reduceButton get no click handlers here, so any quantity change must be
        // wired by the code that binds the row.
        addButton = (ImageView) itemView.findViewById(R.id.tv_add);
        reduceButton = (ImageView) itemView.findViewById(R.id.tv_reduce);
        num = (TextView) itemView.findViewById(R.id.tv_num);
        noEditLayout = (RelativeLayout) itemView.findViewById(R.id.rl_no_edtor);

        skuNameAlt = (TextView) itemView.findViewById(R.id.tv_sku_name_value);
        discountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price);
        buyNum = (TextView) itemView.findViewById(R.id.tv_buy_num);
        editLayout = (LinearLayout) itemView.findViewById(R.id.ll_edtor);
        colorSize = (TextView) itemView.findViewById(R.id.tv_colorsize);
        deleteText = (TextView) itemView.findViewById(R.id.tv_goods_delete);

        picture = (ImageView) itemView.findViewById(R.id.iv_adapter_list_pic);
        topSeparatorView = itemView.findViewById(R.id.top_sep);
        bottomSeparator = itemView.findViewById(R.id.bottom_sep);

        intro = (TextView) itemView.findViewById(R.id.tv_intro);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Like every setter in this class, this only swaps the stored reference. The new widget is not
     * attached to itemView, so it is not drawn unless the caller adds it.
     */
    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public ImageView getPicture() {
        return picture;
    }

    public void setPicture(ImageView picture) {
        this.picture = picture;
    }

    public TextView getIntro() {
        return intro;
    }

    public void setIntro(TextView intro) {
        this.intro = intro;
    }

    public TextView getSkuName() {
        return skuName;
    }

    public void setSkuName(TextView skuName) {
        this.skuName = skuName;
    }

    public TextView getPrice() {
        return price;
    }

    public void setPrice(TextView price) {
        this.price = price;
    }

    public TextView getNum() {
        return num;
    }

    public void setNum(TextView num) {
        this.num = num;
    }

    public ImageView getAddButton() {
        return addButton;
    }

    public void setAddButton(ImageView addButton) {
        this.addButton = addButton;
    }

    public ImageView getReduceButton() {
        return reduceButton;
    }

    public void setReduceButton(ImageView reduceButton) {
        this.reduceButton = reduceButton;
    }

    public RelativeLayout getNoEditLayout() {
        return noEditLayout;
    }

    public void setNoEditLayout(RelativeLayout noEditLayout) {
        this.noEditLayout = noEditLayout;
    }

    public TextView getSkuNameAlt() {
        return skuNameAlt;
    }

    public void setSkuNameAlt(TextView skuNameAlt) {
        this.skuNameAlt = skuNameAlt;
    }

    public TextView getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(TextView discountPrice) {
        this.discountPrice = discountPrice;
    }

    public TextView getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(TextView buyNum) {
        this.buyNum = buyNum;
    }

    public LinearLayout getEditLayout() {
        return editLayout;
    }

    public void setEditLayout(LinearLayout editLayout) {
        this.editLayout = editLayout;
    }

    public TextView getColorSize() {
        return colorSize;
    }

    public void setColorSize(TextView colorSize) {
        this.colorSize = colorSize;
    }

    public TextView getDeleteText() {
        return deleteText;
    }

    public void setDeleteText(TextView deleteText) {
        this.deleteText = deleteText;
    }

    public View getTopSeparatorView() {
        return topSeparatorView;
    }

    public void setTopSeparatorView(View topSeparatorView) {
        this.topSeparatorView = topSeparatorView;
    }

    public View getBottomSeparator() {
        return bottomSeparator;
    }

    public void setBottomSeparator(View bottomSeparator) {
        this.bottomSeparator = bottomSeparator;
    }
}
