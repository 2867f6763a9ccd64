/*
 * Shows product attribute names as RecyclerView rows. Each row gets an arrow or a close icon
 * chosen from the attribute's selected state and the adapter's selectedPosition. Binding changes
 * the model: an expanded attribute that is not at selectedPosition is set back to collapsed while
 * it binds. Row clicks pass through AttrItemClickListener to the AttrClickListener set by
 * setOnItemClickListener.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.AttrValueModel;

public class AttrListAdapter extends RecyclerView.Adapter {
    private Context context;
    private AttrValueModel[] attrs;
    /**
     * Working reference to the attribute being bound. It only has meaning inside onBindViewHolder.
     */
    private AttrValueModel currentAttr;
    private LayoutInflater inflater;
    /**
     * The row that is allowed to stay expanded. It defaults to 0, and changing it does not redraw
     * any rows by itself.
     */
    private int selectedPosition;

    /**
     * Package-visible so that AttrItemClickListener can call it.
     */
    AttrClickListener listener;

    public AttrListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AttrValueModel[] getAttrs() {
        return attrs;
    }

    public void setData(AttrValueModel[] attrs) {
        this.attrs = attrs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_attr_list_item, parent, false);
        AttrViewHolder holder = new AttrViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttrViewHolder attrHolder = (AttrViewHolder)holder;
        currentAttr = attrs[position];
        attrHolder.nameText.setText(currentAttr.getAttributeName());
        // state 1 = expanded, 0 = collapsed, 2 = chosen
        if(currentAttr.getSelectedState() == 1){
            // An expanded attribute stays expanded only at selectedPosition. Anywhere else it is
            // set to 0 here. For example, with selectedPosition 2, row 4 in state 1 becomes state
            // 0 with a down arrow.
            if(selectedPosition == position){
                attrHolder.arrow.setImageResource(R.mipmap.arrow_up);
                attrHolder.nameText.setTextColor(context.getResources().getColor(R.color.pub_item_sub_title_color));
            }else{
                attrHolder.arrow.setImageResource(R.mipmap.arrow_down);
                attrHolder.nameText.setTextColor(context.getResources().getColor(R.color.pub_item_sub_title_color));
                currentAttr.setSelectedState(0);
            }
        }
        // This check comes after the block above, so an attribute collapsed just now also falls
        // into this branch and gets the same look.
        if(currentAttr.getSelectedState() == 0){
            attrHolder.arrow.setImageResource(R.mipmap.arrow_down);
            attrHolder.nameText.setTextColor(context.getResources().getColor(R.color.pub_item_sub_title_color));
        }
        // A chosen attribute shows a close icon in place of an arrow. A state other than 0, 1 or 2
        // sets no icon here.
        if(currentAttr.getSelectedState() == 2){
            attrHolder.arrow.setImageResource(R.mipmap.icon_close);
            attrHolder.nameText.setTextColor(context.getResources().getColor(R.color.pub_item_sub_title_color));
        }
        attrHolder.layout.setOnClickListener(new AttrItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives zero rows.
        return (attrs != null && attrs.length > 0) ? attrs.length : 0;
    }

    class AttrViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout layout;
        private TextView nameText;
        private ImageView arrow;
        public AttrViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout)itemView.findViewById(R.id.rLay_attr_list_item);
            nameText = (TextView)itemView.findViewById(R.id.tv_attr_list_item);
            arrow = (ImageView)itemView.findViewById(R.id.img_attr_list_arrow);
        }
    }

    public void setOnItemClickListener(AttrClickListener listener){
        this.listener = listener;
    }

    public interface AttrClickListener{
        void onItemClick(View view, int position);
    }
}
