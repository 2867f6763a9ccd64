/*
 * Lists a store's promotions as one text row each, showing the promotion's name in the content
 * view of item_detail_store_promotion_item. A null promotions array gives an empty list. The array
 * is fixed at construction and has no setter.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;

public class StorePromotionAdapter extends RecyclerView.Adapter {
	
	private PromotionModel[] promotions;
	
	private Context context;
	
	public StorePromotionAdapter(Context context, PromotionModel[] promotions){
		this.context = context;
		this.promotions = promotions;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With a null parent, the row root's layout_ attributes are ignored and the RecyclerView
		// gives the row its layout manager's default layout parameters.
		View view = LayoutInflater.from(context).inflate(R.layout.item_detail_store_promotion_item, null);
		StorePromotionViewHolder holder = new StorePromotionViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// RecyclerView passes positions below getItemCount, so position is a valid index into
		// promotions.
		PromotionModel promotion = promotions[position];
		StorePromotionViewHolder viewHolder = (StorePromotionViewHolder)holder;
		// The name replaces the view's existing text.
		viewHolder.contentText.setText(promotion.getName());
	}

	@Override
	public int getItemCount() {
		return promotions!=null? promotions.length: 0;
	}
	
	public class StorePromotionViewHolder extends RecyclerView.ViewHolder{
		
		public StorePromotionViewHolder(View itemView) {
			super(itemView);
			contentText = (TextView) itemView.findViewById(R.id.content);
		}
		
		private TextView contentText;
		
	}
	
}
