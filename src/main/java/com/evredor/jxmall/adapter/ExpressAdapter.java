/*
 * Shows one sticky-header section for each delivery of an order. Each section has a header with
 * the carrier and tracking number, and a row that holds a nested ChildListView of that delivery's
 * tracking steps. getView builds an ExpressDetailAdapter for the delivery and records in
 * expandedStates whether the delivery had no detail list. getHeaderView then reads that flag to
 * switch between the title view and the no-tracking view, so a header relies on getView having
 * already run for its position.
 */
package com.evredor.jxmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.model.OrderModel;
import com.evredor.sdk.UIKit.component.stickylist.StickyHeaderAdapter;
import com.evredor.sdk.View.ChildListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpressAdapter extends ArrayAdapter implements StickyHeaderAdapter {

    private List<OrderModel.Delivery_info> deliveries;
    private Context context;
    /**
     * One flag per position, true when the delivery has no detail list. The list only grows inside
     * getView.
     */
    private ArrayList<Boolean> expandedStates = new ArrayList<>();
    /**
     * Rebuilt on every getView call, so it holds only the adapter of the row that was bound last.
     */
    private ExpressDetailAdapter detailAdapter;

    @Override
    public Object getItem(int position) {
        return getDelivery(position);
    }

    /**
     * The same list goes to ArrayAdapter and to deliveries, so the count and getDelivery read the
     * same entries.
     */
    public ExpressAdapter(Context context, int id, List deliveries) {
        super(context, id, deliveries);
        this.deliveries = deliveries;
        this.context = context;
        this.context = context;
    }

    public OrderModel.Delivery_info getDelivery(int index) {
        return deliveries.get(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_express, null);

        ChildListView listView = (ChildListView)convertView.findViewById(R.id.list);
        // Pads the list with false until position is a valid index, so the set calls below never
        // go out of range.
        while(expandedStates.size() <= position)
            expandedStates.add(false);
        if(deliveries.get(position).getDelivery_detail_list() != null) {
            // Each bind creates a new detail adapter, which starts collapsed because its expanded
            // flag begins false.
            detailAdapter = new ExpressDetailAdapter(context, deliveries.get(position).getDelivery_detail_list());
            listView.setAdapter(detailAdapter);
            expandedStates.set(position, false);
        } else {
            listView.setAdapter(null);
            expandedStates.set(position, true);
        }

        return convertView;
    }

    // headers
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder = null;

        if(convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_express_head, null);
            headerViewHolder.expressName = (TextView)convertView.findViewById(R.id.express_name);
            headerViewHolder.expressNum = (TextView)convertView.findViewById(R.id.express_num);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder)convertView.getTag();
        }
        // A null code or company leaves whatever text the header view already had.
        if(deliveries.get(position).getDelivery_code() != null)
            headerViewHolder.expressNum.setText(deliveries.get(position).getDelivery_code());
        if(deliveries.get(position).getDelivery_company() != null)
            headerViewHolder.expressName.setText(deliveries.get(position).getDelivery_company());

        // Throws if getView has not yet padded expandedStates up to this position.
        if(expandedStates.get(position)) {
            convertView.findViewById(R.id.header_title).setVisibility(View.GONE);
            convertView.findViewById(R.id.header_no_express).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.header_title).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.header_no_express).setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // Using the position as the header id gives every delivery its own header.
        return i;
    }

    private class HeaderViewHolder {
        public TextView expressName;
        public TextView expressNum;
    }

}
