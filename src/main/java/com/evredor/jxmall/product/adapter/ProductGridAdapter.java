/*
 * Shows products in a grid. Each cell has an image, a title preceded by promotion tag icons, a
 * price and a sales count. Tapping a cell runs a ProductItemClickListener, which opens the detail
 * screen for that product. setProducts must be called with a non-null list before the RecyclerView
 * asks for the item count.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.jxmall.utils.TagImageUtil;

import java.util.List;

public class ProductGridAdapter extends RecyclerView.Adapter {
	
	private LayoutInflater inflater;
	
	/**
	 * Package-visible so ProductItemClickListener can start the detail activity from it.
	 */
	Context context;
	
	private List<ProductsModel> products;

	public ProductGridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	
	}
	
	public void setProducts(List<ProductsModel> products) {
		this.products = products;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}
	
	public ProductItemViewHolder createItemViewHolder(ViewGroup parent, int viewType){
		View view = inflater.inflate(R.layout.item_product, parent, false);
		ProductItemViewHolder productViewHolder = new ProductItemViewHolder(view);
		return productViewHolder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ProductItemViewHolder viewHolder = (ProductItemViewHolder)holder;
		
		// A NullPointerException from a missing field is printed and swallowed. The row then keeps
		// whatever was set before the failing step, plus any older values left in the reused
		// holder.
		try{
			ProductsModel value = products.get(position);
			
			viewHolder.itemLayout.setOnClickListener(new ProductItemClickListener(ProductGridAdapter.this, value));
			
			viewHolder.priceText.setText("¥"+value.getPrice());
			viewHolder.buyCountText.setText("销量:"+value.getMount());
			
			ImageLoaderHelper.getInstance().displayImageNoCheck(value.getPic(), viewHolder.icon);
			TextView name = viewHolder.titleText;
			// append adds the name after whatever text addTagIcons left in the view, so this order
			// puts the name last.
			TagImageUtil.addTagIcons(context, value.getPromotionTypes(), name);
			name.append(value.getName());
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return products.isEmpty() ? 0 : products.size();
	}
	
	/**
	 * Caches the views of item_product once per holder; itemLayout is the whole cell and receives
	 * the click.
	 */
	class ProductItemViewHolder extends RecyclerView.ViewHolder{

		public ProductItemViewHolder(View itemView) {
			super(itemView);
			itemLayout = (LinearLayout) itemView.findViewById(R.id.linlay_product_item);
			icon = (ImageView) itemView.findViewById(R.id.img_product_icon);
			titleText = (TextView) itemView.findViewById(R.id.tv_product_title);
			priceText = (TextView) itemView.findViewById(R.id.tv_product_price);
			buyCountText = (TextView) itemView.findViewById(R.id.tv_product_buy_count);
		}
		
		private ImageView icon;
		private TextView titleText;
		private TextView priceText;
		private TextView buyCountText;
		
		private LinearLayout itemLayout;
		
	}

}
