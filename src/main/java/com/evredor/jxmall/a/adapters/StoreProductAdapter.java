/*
 * Adapts an array of store product models for a BaseAdapter list and shows at most the first 40,
 * each with an image, a tagged title, a price and a sales count. getView inflates a row only when
 * no recycled view is passed in. It stores the looked-up child views in a holder set as the view's
 * tag, and later calls reuse them. getItem and getItemId both return the position itself, not the
 * model.
 */
package com.evredor.jxmall.a.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.utils.TagImageUtil;
import com.evredor.sdk.DataCenter.Store.Model.StoreProductModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class StoreProductAdapter extends BaseAdapter {

    private Context context;

    private StoreProductModel[] products;

    private LayoutInflater inflater;

    public StoreProductAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public StoreProductModel[] getProducts() {
        return products;
    }

    public void setProducts(StoreProductModel[] products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        // Caps the row count: 55 products give 40, 12 give 12, and a null or empty array gives 0.
        int max = 40;
        return products != null && products.length > 0 ?
                (products.length < max ? products.length : max) : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductItemHolder holder;
        if (convertView == null) {
            holder = new ProductItemHolder();
            convertView = inflater.inflate(R.layout.item_store_product, parent, false);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.linlay_product_item);
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_product_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_product_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_product_buy_count);
            convertView.setTag(holder);
        } else {
            // The tag set when this view was created holds its child view references, so no
            // lookups are repeated.
            holder = (ProductItemHolder) convertView.getTag();
        }
        StoreProductModel item = products[position];

        ImageLoaderHelper.getInstance()
                .displayImageNoCheck(item.getImageUrl(), holder.iconView);
        // Tag icons go into the title first, and the name is appended after them.
        TagImageUtil.addTagIcons(context, item.getPrivilegeTypes(), holder.titleView);
        holder.titleView.append(item.getName());
        holder.priceView.setText("¥" + item.getPrice());
        holder.countView.setText("销量:" + item.getSaleCount());
        return convertView;
    }

    class ProductItemHolder {

        private LinearLayout itemLayout;        //每个子view
        private ImageView iconView;        //商品的icon
        private TextView titleView;       //商品的标题
        private TextView priceView;        //商品的价格
        private TextView countView;     //已售数量
    }
}
