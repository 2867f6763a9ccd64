/*
 * Caches the widgets of one cart row: a selection box, a name text, an edit button, a coupon
 * button and a two-line promotion area. The constructor finds them all once in the inflated row,
 * and binding code then reaches them through the getters. It registers no listeners, so every
 * click handler is attached by the caller.
 */
package com.evredor.jxmall.adapter.holder.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class CartStoreViewHolder extends RecyclerView.ViewHolder {

    private CheckBox selectCheckBox;
    private TextView sourceName;
    private Button editButton;
    private View topSeparator;

    private LinearLayout promLayout;
    private TextView prom1Text;
    private TextView prom2Text;

    private Button couponButton;

    /**
     * The promotion views and the coupon button have getters but no setters, so they stay fixed to
     * what the constructor found.
     */
    public LinearLayout getPromLayout() {
        return promLayout;
    }

    public TextView getProm1Text() {
        return prom1Text;
    }

    public TextView getProm2Text() {
        return prom2Text;
    }


    public CartStoreViewHolder(View itemView) {
        super(itemView);

        selectCheckBox = (CheckBox) itemView.findViewById(R.id.determine_chekbox);
        sourceName = (TextView) itemView.findViewById(R.id.tv_source_name);
        editButton = (Button) itemView.findViewById(R.id.tv_store_edtor);
        topSeparator = itemView.findViewById(R.id.top_sep);


        promLayout = (LinearLayout) itemView.findViewById(R.id.store_prom_layout);
        prom1Text = (TextView) itemView.findViewById(R.id.store_prom1_item_textview);
        prom2Text = (TextView) itemView.findViewById(R.id.store_prom2_item_textview);

        // A missing id leaves this null, since the cast passes null through.
        couponButton = (Button) itemView.findViewById(R.id.tv_store_get_coupon);
    }

    public Button getCouponButton() {
        return couponButton;
    }

    public CheckBox getSelectCheckBox() {
        return selectCheckBox;
    }

    /**
     * Setters only swap the stored reference; nothing is added to or removed from itemView.
     */
    public void setSelectCheckBox(CheckBox selectCheckBox) {
        this.selectCheckBox = selectCheckBox;
    }

    public TextView getSourceName() {
        return sourceName;
    }

    public void setSourceName(TextView sourceName) {
        this.sourceName = sourceName;
    }

    public Button getEditButton() {
        return editButton;
    }

    public void setEditButton(Button editButton) {
        this.editButton = editButton;
    }

    public View getTopSeparator() {
        return topSeparator;
    }

    public void setTopSeparator(View topSeparator) {
        this.topSeparator = topSeparator;
    }
}
