/*
 * Holds one product row with an icon, title, price and style label, and forwards taps on the style
 * label to a ShopClickListener. Only the style label gets a click listener, registered in the
 * constructor with this holder as handler; the other views are exposed for the adapter to fill
 * through the getters. If no listener has been set, taps on the style label are dropped.
 */
package com.evredor.jxmall.combination.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;

/**
 * 描述：商品item的ViewHolder，款式点击回调给监听器
 */

public class ShopItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView   shopIcon;
    private TextView    shopTitle;
    private TextView    shopPrice;
    private TextView    shopStyle;
    /**
     * Private and set through setListener; it is read at tap time, so it can be set or changed
     * after the holder is built.
     */
    private ShopClickListener listener;

    public ShopItemViewHolder(View itemView) {
        super(itemView);
        shopIcon = (ImageView) itemView.findViewById(R.id.item_fc_shop_icon);
        shopTitle = (TextView) itemView.findViewById(R.id.item_fc_shop_title);
        shopPrice = (TextView) itemView.findViewById(R.id.item_fc_shop_price);
        shopStyle = (TextView) itemView.findViewById(R.id.item_fc_shop_style);
        // The holder handles the click itself and dispatches in onClick below.
        shopStyle.setOnClickListener(this);
    }

    public ImageView getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(ImageView shopIcon) {
        this.shopIcon = shopIcon;
    }

    public TextView getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(TextView shopTitle) {
        this.shopTitle = shopTitle;
    }

    public TextView getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(TextView shopPrice) {
        this.shopPrice = shopPrice;
    }

    public TextView getShopStyle() {
        return shopStyle;
    }

    /**
     * Only the style view found in the constructor has this holder as its click listener; a view
     * passed here gets none.
     */
    public void setShopStyle(TextView shopStyle) {
        this.shopStyle = shopStyle;
    }

    public ShopClickListener getListener() {
        return listener;
    }

    public void setListener(ShopClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click from any view id other than the style label falls to the default branch and is
        // dropped.
        switch (v.getId()) {
            case R.id.item_fc_shop_style:
                if (listener != null) {
                    listener.onStyleClick(v, getPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The position argument is the value of getPosition() when the tap happens.
     */
    public interface ShopClickListener {
        void onStyleClick(View v, int position);
    }
}
