/*
 * Inflates complaint rows for a list and sends taps on three controls to a listener. getView fills
 * a ViewHolder once for each new row and keeps it in the view tag, so recycled rows skip the
 * lookups. It then registers the adapter itself as the click handler for the delete text, the info
 * text and the item-info layout. onClick tells these apart by view id and calls the matching
 * ComplaintActionListener method, and does nothing while the public listener field is null. No
 * item data is bound: the count is fixed and getItem returns null.
 */
package com.evredor.jxmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

@Deprecated
public class ComplaintAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    /**
     * Set by the owner after construction. Every tap checks it for null, so taps that arrive
     * before it is set are dropped.
     */
    public ComplaintActionListener listener;

    public ComplaintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports ten rows no matter what, so the list shows ten copies of the layout.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null) {
            // Inflated with no parent, so the root layout params from the XML are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complaint, null);
            viewHolder = new ViewHolder();
            viewHolder.storeName = (TextView)convertView.findViewById(R.id.tv_complaint_store);
            viewHolder.itemName = (TextView)convertView.findViewById(R.id.tv_complaint_item_name);
            viewHolder.price = (TextView)convertView.findViewById(R.id.tv_complaint_item_price);
            viewHolder.originalPrice = (TextView)convertView.findViewById(R.id.tv_complaint_item_origin_price);
            viewHolder.count = (TextView)convertView.findViewById(R.id.tv_complaint_item_count);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.img_complaint_item_img);
            viewHolder.storeTitle = (TextView)convertView.findViewById(R.id.tv_complaint_store);
            viewHolder.numContent = (TextView)convertView.findViewById(R.id.tv_complaint_num_content);
            viewHolder.orderNumContent = (TextView)convertView.findViewById(R.id.tv_complaint_order_num_content);
            viewHolder.reason = (TextView)convertView.findViewById(R.id.tv_complaint_reason);
            viewHolder.dateContent = (TextView)convertView.findViewById(R.id.tv_complaint_date_content);
            viewHolder.statusContent = (TextView)convertView.findViewById(R.id.tv_complaint_status_content);
            viewHolder.deleteButton = (TextView)convertView.findViewById(R.id.tv_complaint_delete);
            viewHolder.infoButton = (TextView)convertView.findViewById(R.id.tv_complaint_info);
            viewHolder.itemInfoLayout = (RelativeLayout)convertView.findViewById(R.id.relative_complaint_item_info);
            // Storing the holder in the tag lets the else branch reuse these lookups when the row
            // is recycled.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Adds strike-through to the paint's existing flags, so the original price is drawn
        // crossed out. This runs on every bind because recycled rows pass through here too.
        viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The same adapter handles all three views in every row, and only the view reaches
        // onClick, so the handler cannot tell which row was tapped.
        viewHolder.deleteButton.setOnClickListener(this);
        viewHolder.infoButton.setOnClickListener(this);
        viewHolder.itemInfoLayout.setOnClickListener(this);
        return convertView;
    }

    /**
     * Caches the row's child views so that each bind avoids findViewById.
     */
    public class ViewHolder {
        TextView storeName;
        TextView itemName;
        TextView price;
        TextView originalPrice;
        TextView count;
        ImageView image;
        TextView storeTitle;
        TextView numContent;
        TextView orderNumContent;
        TextView reason;
        TextView dateContent;
        TextView statusContent;
        TextView deleteButton;
        TextView infoButton;
        RelativeLayout itemInfoLayout;
    }

    @Override
    public void onClick(View v) {
        // Switches on resource ids. Any id other than these three falls to default and is ignored.
        switch (v.getId()){
            case R.id.tv_complaint_delete:
                if(listener != null)
                    listener.onDeleteClicked();
                break;
            case R.id.tv_complaint_info:
                if(listener != null)
                    listener.onInfoClicked();
                break;
            case R.id.relative_complaint_item_info:
                if(listener != null)
                    listener.onItemInfoClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the three taps. None of the methods receives the row position or the item.
     */
    public interface ComplaintActionListener{
        public void onInfoClicked();
        public void onDeleteClicked();
        public void onItemInfoClicked();
    }
}
