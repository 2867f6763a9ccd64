/*
 * Shows promotions in a RecyclerView where a click leaves exactly one of them selected, like a
 * radio group built from check boxes. Each bound row gets two click listeners, one on its check
 * box and one on the whole row, and both call selectPromotion with the row's position.
 * selectPromotion marks the clicked model selected and every other model unselected, redraws all
 * rows, and then reports the choice to an optional OnPromotionSelectListener. The selection flag
 * lives on the PromotionModel objects, and the list from the caller is kept rather than copied, so
 * the caller sees the same flags.
 */
package com.evredor.jxmall.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor replaces this default; if the caller passes null, getItemCount reports zero
     * rows.
     */
    private List<PromotionModel> promotions = new ArrayList<>();

    private OnPromotionSelectListener listener;

    public PromotionAdapter(Context ctx, List<PromotionModel> promtions) {
        context = ctx;
        this.promotions = promtions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it twice.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_promotion, parent, false);
        RecyclerView.ViewHolder holder = new PromotionViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionViewHolder vh = (PromotionViewHolder) holder;

        PromotionModel model = promotions.get(position);
        // The box is set from the model on every bind, so a recycled holder never keeps the
        // previous row's check state.
        vh.checkBox.setChecked(model.getIsSelected());
        vh.contentText.setText(model.getName());

        // New listeners are created on each bind and capture this bind's position.
        vh.checkBox.setOnClickListener(new PromotionCheckClickListener(this, position));
        vh.itemView.setOnClickListener(new PromotionItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        if (promotions != null && promotions.size() > 0) {
            return promotions.size();
        }
        return 0;
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public CheckBox checkBox;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView)itemView.findViewById(R.id.promotion_content);
            checkBox = (CheckBox)itemView.findViewById(R.id.check_box);
        }
    }

    /**
     * Compares by reference, so for a list [A, B, C] and position 1 only B becomes selected and A
     * and C are cleared. The rows are redrawn before the listener fires, so they already show the
     * new state inside the callback.
     */
    final void selectPromotion(int position) {
        PromotionModel curr = promotions.get(position);
        for (int i = 0; i < promotions.size(); i++) {
            PromotionModel promotion = promotions.get(i);
            if (promotion == curr) {
                promotion.setIsSelected(true);
            } else {
                promotion.setIsSelected(false);
            }
        }
        notifyDataSetChanged();

        if (listener != null) {
            listener.onPromotionSelected(curr, position);
        }
    }

    public OnPromotionSelectListener getListener() {
        return listener;
    }

    public void setListener(OnPromotionSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPromotionSelectListener {
        void onPromotionSelected(PromotionModel promotion, int pos);
    }
}
