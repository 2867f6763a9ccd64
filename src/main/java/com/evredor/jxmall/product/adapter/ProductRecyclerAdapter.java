/*
 * Fills a RecyclerView with ten product cells, setting only the image of each cell. Rows alternate
 * between two fixed image paths on the API base URL, chosen by whether the row number is even or
 * odd. The name and price views are looked up but are not filled here.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class ProductRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The holder created or bound most recently. It is overwritten by every create and every bind,
     * and nothing reads it outside those calls.
     */
    private ProductDetailHolder holder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_product, parent, false);
        holder = new ProductDetailHolder(view);
        return holder;
    }

    public ProductRecyclerAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (ProductDetailHolder)viewHolder;
        // Even rows 0, 2, 4, 6 and 8 get the first image and odd rows get the second, so the ten
        // rows show five of each.
        if(position % 2 == 0){
            ImageLoaderHelper.getInstance().displayImageNoCheck(com.evredor.sdk.Business.ApiOperations.BASE_URL + "/img/bao/uploaded/i4/TB1nuJwLXXXXXcxXpXXXXXXXXXX_!!0-item_pic.jpg_500x500q70.jpg", holder.getImage());
        }else{
            ImageLoaderHelper.getInstance().displayImageNoCheck(com.evredor.sdk.Business.ApiOperations.BASE_URL + "/img/bao/uploaded/i8/TB1R9dMLXXXXXbEaXXXYXGcGpXX_M2.SS2?abbucket=_AB-M972_B1&acm=03683.1003.1.670563&aldid=WgfBr2bS&abtest=_AB-LR972-PR972&scm=1003.1.03683.ITEM_536241070679_670563&pos=41_500x500q70.jpg", holder.getImage());
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data, so rows 0 to 9 are always shown.
        return 10;
    }

    /**
     * Caches the image, name and price views of item_detail_product. The getters let binding code
     * reach them without repeated findViewById calls.
     */
    public class ProductDetailHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView name;
        TextView price;
        public ProductDetailHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.item_image);
            name = (TextView)itemView.findViewById(R.id.item_name);
            price = (TextView)itemView.findViewById(R.id.item_price);
        }

        public ImageView getImage() {
            return image;
        }

        public void setImage(ImageView image) {
            this.image = image;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public TextView getPrice() {
            return price;
        }

        public void setPrice(TextView price) {
            this.price = price;
        }
    }
}
