/*
 * List adapter that reports ten rows and inflates an item_integral_info row for each. It caches
 * the row's icon and four text views in a holder stored as the view's tag, so recycled rows skip
 * the lookups. Rows are returned as inflated; getItem gives null and every id is 0.
 */
package com.evredor.jxmall.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;

@Deprecated
public class IntegralInfoAdapter extends BaseAdapter {

    private Context context;

    public IntegralInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is fixed at 10 and does not depend on any data.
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
        IntegralInfoViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are found once; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_info, null);
            holder = new IntegralInfoViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.img_integral_info_item);
            holder.title = (TextView)convertView.findViewById(R.id.tv_item_title);
            holder.time = (TextView)convertView.findViewById(R.id.tv_item_time);
            holder.condition = (TextView)convertView.findViewById(R.id.tv_item_condition);
            holder.num = (TextView)convertView.findViewById(R.id.tv_item_num);
            convertView.setTag(holder);
        } else {
            holder = (IntegralInfoViewHolder)convertView.getTag();
        }
        return convertView;
    }

    public class IntegralInfoViewHolder {
        ImageView icon;
        TextView title;
        TextView time;
        TextView condition;
        TextView num;
    }

}
