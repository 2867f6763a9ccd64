/*
 * Backs a list of favorite items for an AdapterView, with the row count taken from the item list
 * passed to the constructor. getView inflates the favorite-item row layout once for each new view
 * and caches its image and text views in a ViewHolder stored as the view's tag. Recycled views
 * reuse that holder. getItem and getItemId return fixed values.
 */
package com.evredor.jxmall.adapter.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor overwrites this initial empty list with its argument, so the list passed in
     * must not be null.
     */
    private List<ItemModel> items = new ArrayList<ItemModel>();

    public FavoriteItemAdapter(Context context, List<ItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Same result as items.size(), since sizes are never negative.
        return items.size() > 0 ? items.size() : 0;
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
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a fresh one is inflated and
        // its holder attached as the tag.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_favorite_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) v.findViewById(R.id.img_favorite_item_img);
            holder.title = (TextView) v.findViewById(R.id.tv_favorite_item_title);
            holder.news = (TextView) v.findViewById(R.id.tv_favorite_item_news);
            holder.price = (TextView) v.findViewById(R.id.tv_favorite_item_price);
            holder.evaluateNum = (TextView) v.findViewById(R.id.tv_favorite_item_evaluate_num);
            holder.imageExtra = (ImageView) v.findViewById(R.id.img_favorite_item_img);

            v.setTag(holder);
        }
        else {
            holder = (ViewHolder) v.getTag();
        }

        return v;
    }

    public class ViewHolder {
        ImageView image;
        TextView title;
        TextView news;
        TextView price;
        TextView evaluateNum;
        ImageView imageExtra;
    }
}
