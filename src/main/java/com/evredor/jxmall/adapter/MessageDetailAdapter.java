/*
 * Inflates ten message detail rows for a list. Each row has time, title and description views that
 * are looked up once and kept in a ViewHolder stored in the view tag. No text is set on them, so
 * each row shows the layout as designed, getItem returns null and every id is 0.
 */
package com.evredor.jxmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.jxmall.R;

@Deprecated
public class MessageDetailAdapter extends BaseAdapter{

    private Context context;

    public MessageDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A fixed count of ten rows, regardless of any data.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView)convertView.findViewById(R.id.tv_message_detail_time);
            viewHolder.title = (TextView)convertView.findViewById(R.id.tv_message_detail_title);
            viewHolder.desc = (TextView)convertView.findViewById(R.id.tv_message_detail_desc);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        return convertView;
    }

    /**
     * Caches the row's three text views, which getView looks up but never fills.
     */
    public class ViewHolder {
        TextView time;
        TextView title;
        TextView desc;
    }
}
