/*
 * Caches the widgets of one line item inside an order: a name, two price texts, a quantity, an sku
 * text, an image and a FlowLayout container. The constructor finds them once in the inflated row,
 * and binding code fills them through the getters. The setters only swap the stored reference.
 */
package com.evredor.jxmall.adapter.holder.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.View.FlowLayout;

public class OrderItemViewHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView priceInvalid;
    private TextView price;
    private TextView num;
    private TextView sku;
    private ImageView image;

    /**
     * FlowLayout comes from the sdk package and the holder only stores it. Adding or clearing its
     * children on each bind is left to the caller, so a recycled row keeps whatever children it
     * had.
     */
    private FlowLayout giveawayLayout;

    public FlowLayout getGiveawayLayout() {
        return giveawayLayout;
    }

    public void setGiveawayLayout(FlowLayout giveawayLayout) {
        this.giveawayLayout = giveawayLayout;
    }

    /**
     * A missing id yields a null field rather than an error, since the casts pass null through.
     */
    public OrderItemViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.order_item_name);
        priceInvalid = (TextView) itemView.findViewById(R.id.order_item_price_invalid);
        price = (TextView) itemView.findViewById(R.id.order_item_price);
        num = (TextView) itemView.findViewById(R.id.order_item_num);
        sku = (TextView) itemView.findViewById(R.id.order_item_sku);
        image = (ImageView) itemView.findViewById(R.id.order_item_image);
        giveawayLayout = (FlowLayout) itemView.findViewById(R.id.giveaway_flowlayout);
    }

    public TextView getName() {
        return name;
    }

    public void setName(TextView name) {
        this.name = name;
    }

    public TextView getPriceInvalid() {
        return priceInvalid;
    }

    public void setPriceInvalid(TextView priceInvalid) {
        this.priceInvalid = priceInvalid;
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

    public TextView getSku() {
        return sku;
    }

    public void setSku(TextView sku) {
        this.sku = sku;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }
}
