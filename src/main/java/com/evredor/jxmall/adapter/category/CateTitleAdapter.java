/*
 * Feeds an AdapterView a column of category titles from a fixed string array, highlighting one
 * chosen row. setSelected stores the highlighted index, and getView compares each position against
 * it. The selected row is painted white with the accent text color, and every other row gets the
 * normal item background and title color.
 */
package com.evredor.jxmall.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class CateTitleAdapter extends BaseAdapter {
    private Context context;
    private String[] titles;
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int selected = -1;

    public CateTitleAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself rather than the title at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        ViewHolder holder;

        if (null == v) {
            v = LayoutInflater.from(context).inflate(R.layout.item_cate_title, null);
            holder = new ViewHolder();
            holder.titleText = (TextView) v.findViewById(R.id.cate_title);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.titleText.setText(titles[position]);
        if (position == selected) {
            v.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.pub_color));
        } else {
            v.setBackgroundColor(context.getResources().getColor(R.color.cate_item_bg));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.pub_item_title_color));
        }
        return v;
    }

    /**
     * Only records the index; the list shows the change once its views are redrawn, for example
     * after notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public class ViewHolder {
        TextView titleText;
    }
}
