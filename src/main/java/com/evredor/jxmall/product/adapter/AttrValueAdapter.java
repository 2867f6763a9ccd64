/*
 * Lists attribute value strings as clickable RecyclerView rows. setData replaces the array. Each
 * bound row reports clicks, with its position, through ValueItemClickListener to the
 * ValueClickListener set by setOnItemClickListener.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class AttrValueAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] values;
    private LayoutInflater inflater;

    /**
     * Package-visible so that ValueItemClickListener can call it when a value is tapped.
     */
    ValueClickListener listener;

    public AttrValueAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public String[] getValues() {
        return values;
    }

    public void setData(String[] values) {
        // Only the reference is replaced. The RecyclerView is not notified here.
        this.values = values;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_attr_value_item, parent, false);
        ValueViewHolder holder = new ValueViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ValueViewHolder valueHolder = (ValueViewHolder)holder;
        valueHolder.valueText.setText(values[position]);
        // A new listener on each bind carries the current position, so a recycled holder reports
        // the value it shows now.
        valueHolder.valueText.setOnClickListener(new ValueItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows. An empty array also gives zero.
        return (values != null) ? values.length : 0;
    }

    class ValueViewHolder extends RecyclerView.ViewHolder{
        private TextView valueText;
        public ValueViewHolder(View itemView) {
            super(itemView);
            valueText = (TextView)itemView.findViewById(R.id.tv_attr_value_item);
        }
    }

    public void setOnItemClickListener(ValueClickListener listener){
        this.listener = listener;
    }

    public interface ValueClickListener{
        void onItemClick(View view, int position);
    }
}
