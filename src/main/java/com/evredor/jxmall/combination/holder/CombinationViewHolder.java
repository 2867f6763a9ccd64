/*
 * Holds the views of one combination row: three images, each with its own price label, and two
 * plus-sign images from the combination_plus1 and combination_plus2 ids. The constructor finds all
 * eight views once from the inflated row, and the adapter reads them through the getters to bind
 * data. No listeners are attached here, so any tap handling has to be wired by the caller.
 */
package com.evredor.jxmall.combination.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;

/**
 * 描述：组合item（三张图片与价格）的ViewHolder
 */

public class CombinationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Image and price fields pair by their number, matching the numbered ids they are read from.
     */
    private ImageView pic1, plus1, pic2, plus2, pic3;
    private TextView price1, price2, price3;

    /**
     * findViewById returns null when an id is absent from the row layout, so a layout without one
     * of these ids fails only later, with a NullPointerException when the adapter binds that view.
     */
    public CombinationViewHolder(View itemView) {
        super(itemView);
        pic1 = (ImageView) itemView.findViewById(R.id.combination_item_image1);
        price1 = (TextView) itemView.findViewById(R.id.combination_item_price1);
        plus1 = (ImageView) itemView.findViewById(R.id.combination_plus1);
        pic2 = (ImageView) itemView.findViewById(R.id.combination_item_image2);
        price2 = (TextView) itemView.findViewById(R.id.combination_item_price2);
        plus2 = (ImageView) itemView.findViewById(R.id.combination_plus2);
        pic3 = (ImageView) itemView.findViewById(R.id.combination_item_image3);
        price3 = (TextView) itemView.findViewById(R.id.combination_item_price3);
    }

    public ImageView getPic1() {
        return pic1;
    }

    /**
     * The setters only swap the cached reference; the row's view tree and the views on screen stay
     * as they were.
     */
    public void setPic1(ImageView pic1) {
        this.pic1 = pic1;
    }

    public TextView getPrice1() {
        return price1;
    }

    public void setPrice1(TextView price1) {
        this.price1 = price1;
    }

    public ImageView getPlus1() {
        return plus1;
    }

    public void setPlus1(ImageView plus1) {
        this.plus1 = plus1;
    }

    public ImageView getPic2() {
        return pic2;
    }

    public void setPic2(ImageView pic2) {
        this.pic2 = pic2;
    }

    public TextView getPrice2() {
        return price2;
    }

    public void setPrice2(TextView price2) {
        this.price2 = price2;
    }

    public ImageView getPlus2() {
        return plus2;
    }

    public void setPlus2(ImageView plus2) {
        this.plus2 = plus2;
    }

    public ImageView getPic3() {
        return pic3;
    }

    public void setPic3(ImageView pic3) {
        this.pic3 = pic3;
    }

    public TextView getPrice3() {
        return price3;
    }

    public void setPrice3(TextView price3) {
        this.price3 = price3;
    }
}
