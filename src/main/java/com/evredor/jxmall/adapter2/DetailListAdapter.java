/*
 * Shows an order's detail lines in a RecyclerView, with one OrderItemViewHolder per DetailList
 * entry, and fills the image, the two prices, the count, the name and the spec text on each bind.
 * Each bind attaches a new DetailItemClickListener that holds the row position. That listener
 * reads itemClickListener only when tapped, so setItemClickListener may be called before or after
 * the rows are bound. getItemCount treats a missing array as an empty list.
 */
package com.evredor.jxmall.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.holder.order.OrderItemViewHolder;
import com.evredor.sdk.DataCenter.Order.Model.DetailList;
import com.evredor.sdk.DataCenter.Order.Model.DiscountModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class DetailListAdapter extends RecyclerView.Adapter{
    private Context context;
    private DetailList[] details;
    private DiscountModel[] discountModels;
    /**
     * This field is package-private so that DetailItemClickListener can read it at click time;
     * while it is null, taps are ignored.
     */
    OnItemClickListener itemClickListener;

    public DetailListAdapter(Context context, DetailList[] details, DiscountModel[] models) {
        this.context = context;
        this.details = details;
        this.discountModels = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myorder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderItemViewHolder itemHolder = (OrderItemViewHolder) holder;

        // RecyclerView passes a position below getItemCount, so it indexes details directly.
        DetailList detail = details[position];
        // Both branches set the visibility because holders are recycled: a row without spec text
        // must hide a sku view that an earlier row may have made visible.
        if (detail.getSpecValue() != null && detail.getSpecValue().length() > 0) {
            itemHolder.getSku().setVisibility(View.VISIBLE);
            // Semicolon separators become spaces; for example, "Red;XL" shows as "Red XL".
            String replace = detail.getSpecValue().replace(";", " ");
            itemHolder.getSku().setText(replace);
        } else {
            itemHolder.getSku().setVisibility(View.GONE);
        }

        ImageLoaderHelper.getInstance().displayImageNoCheck(detail.getProductMainImageUrl(), itemHolder.getImage());
        itemHolder.getPriceInvalid().setText("￥" + detail.getMarketPrice());
        itemHolder.getPrice().setText("￥" + detail.getBasePrice());
        itemHolder.getNum().setText("x" + detail.getBuyNum());
        itemHolder.getName().setText(detail.getProductName());
        // The strike-through flag is added to the paint's existing flags.
        itemHolder.getPriceInvalid().getPaint().setFlags(itemHolder.getPriceInvalid().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A fresh listener on every bind keeps the captured position in step with the row the
        // holder now shows.
        itemHolder.itemView.setOnClickListener(new DetailItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return details != null ? details.length : 0;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public DiscountModel[] getDiscountModels() {
        return discountModels;
    }

    public void setDiscountModels(DiscountModel[] discountModels) {
        this.discountModels = discountModels;
    }

    public DetailList[] getDetails() {
        return details;
    }

    /**
     * Replacing the array does not refresh the list; the RecyclerView redraws only after a notify
     * call.
     */
    public void setDetails(DetailList[] details) {
        this.details = details;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
