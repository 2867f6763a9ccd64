/*
 * Shows a list of product models as RecyclerView rows with an image, a tagged title, a price and a
 * sales count. Binding fills each row from the list and attaches a ProductClickListener, which
 * opens the detail screen for that row's product. If a NullPointerException is thrown while
 * binding, the row is left with a blank price and count and no click handler. setProducts keeps
 * the list by reference and does not refresh, so callers must notify the adapter after changing
 * it.
 */
package com.evredor.jxmall.a.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.utils.TagImageUtil;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {

    private List<ProductsModel> products;

    private LayoutInflater inflater;

    /**
     * Package-visible because ProductClickListener starts its activity from this context.
     */
    Context context;

    public ProductListAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setProducts(List<ProductsModel> products) {
        this.products = products;
    }

    public ProductViewHolder createProductHolder(ViewGroup parent, int viewType){
        // Inflated with a null parent, so the item layout's root layout_ attributes are not
        // applied and the RecyclerView gives the row default layout parameters.
        View productItem = inflater.inflate(R.layout.item_store_product, null);
        ProductViewHolder holder = new ProductViewHolder(productItem);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createProductHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        // 初始化数据
        try {
            ProductsModel item = products.get(position);
            ImageLoaderHelper.getInstance()
                    .displayImageNoCheck(item.getPic(), viewHolder.iconView);
            // Tag icons are added to the title first, and the name is appended after them on the
            // next line.
            TagImageUtil.addTagIcons(context, item.getPromotionTypes(), viewHolder.titleView);

            viewHolder.titleView.append(item.getName());
            viewHolder.priceView.setText("¥" + item.getPrice());
            viewHolder.countView.setText("销量:" + item.getMount());

            viewHolder.productLayout.setOnClickListener(new ProductClickListener(this, item));
        } catch (NullPointerException e) {
            e.printStackTrace();
            viewHolder.priceView.setText("");
            viewHolder.countView.setText("");
            viewHolder.productLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout productLayout;
        private ImageView iconView;
        private TextView titleView;
        private TextView priceView;
        private TextView countView;

        public ProductViewHolder(View itemView) {
            super(itemView);

            productLayout = (LinearLayout) itemView.findViewById(R.id.linlay_product_item);
            iconView = (ImageView) itemView.findViewById(R.id.img_product_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_product_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
            countView = (TextView) itemView.findViewById(R.id.tv_product_buy_count);
        }
    }

}
