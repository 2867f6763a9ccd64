/*
 * Feeds a plain list with ten rows of item_product_list. A row is inflated only when no recycled
 * view is offered, and its looked-up views are cached in a ProductViewHolder stored as the view's
 * tag. getItem returns null and every item id is 0.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class ProductGridAdapter2 extends BaseAdapter {
	
	private Context context;
	
	public ProductGridAdapter2(Context context){
		this.context = context;
	}
	
	@Override
	public int getCount() {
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

		ProductViewHolder holder;
		if(convertView==null){
			// Inflating with a null parent ignores the root view's layout_ attributes.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_list, null);
			holder = new ProductViewHolder();
			
			holder.icon = (ImageView) convertView.findViewById(R.id.img_product_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
			holder.price = (TextView) convertView.findViewById(R.id.tv_product_price);
			holder.commentCount = (TextView) convertView.findViewById(R.id.tv_product_comment_count);
			holder.praiseCount = (TextView) convertView.findViewById(R.id.tv_product_praise_count);
			
			convertView.setTag(holder);
		}else{
			// A recycled view carries the holder set when it was first inflated, so the view
			// lookups are skipped.
			holder = (ProductViewHolder)convertView.getTag();
		}
		
		return convertView;
	}
	
	public class ProductViewHolder{
		ImageView icon;
		TextView name;
		TextView price;
		TextView commentCount;
		TextView praiseCount;
	}

}
