/*
 * Lists one kind of filter choice, chosen by the type string given at construction: prices as
 * strings, brands, or sub-categories. setData keeps the raw array for counting and casts it to the
 * typed array for that type. onBindViewHolder reads the typed array and fills the matching
 * TextView of the shared holder. styleItem then colours the row by comparing its position with
 * selectedIndex and attaches a forwarder that reports clicks to the listener.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.BrandModel;
import com.evredor.sdk.DataCenter.Item.Model.ChooseSubCateModel;

public class ChooseOptionAdapter extends RecyclerView.Adapter {
	
	private LayoutInflater inflater;
	
	private Object[] items;
	
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedIndex = -1;
	
	private Context context;
	
	private String type;
	
	private int layoutId;
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(layoutId, parent, false);
		
		ChooseViewHolder viewHolder = new ChooseViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ChooseViewHolder viewHolder = (ChooseViewHolder)holder;
		
		// Only the branch for the adapter's type runs; a type other than these three leaves the
		// row's text, style and click handling untouched.
		if("price".equals(type)){
			viewHolder.priceText.setText(priceItems[position]);
			styleItem(position, selectedIndex, viewHolder.priceText);
		}
		if("brand".equals(type)){
			viewHolder.brandText.setText(brands[position].getBrandName());
			styleItem(position, selectedIndex, viewHolder.brandText);
		}
		if("category".equals(type)){
			viewHolder.categoryText.setText(categories[position].getCategoryName());
			styleItem(position, selectedIndex, viewHolder.categoryText);
		}
		
		
	}

	@Override
	public int getItemCount() {
		return items != null?items.length:0;
	}
	
	public ChooseOptionAdapter(Context context, int layoutId, String type){
		this.context = context;
		this.layoutId = layoutId;
		this.type = type;
		inflater = LayoutInflater.from(context);
	}
	
	ChooseItemListener listener;
	
	public void setOnItemClickListener(ChooseItemListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Only stores the index; the caller must notify the adapter so already bound rows are
	 * restyled.
	 */
	public void setSelectedPosition(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	
	/**
	 * The cast throws ClassCastException when the array's runtime type does not match the type
	 * string, e.g. an Object[] passed to a "price" adapter.
	 */
	public void setData(Object[] items) {
		this.items = items;
		if("price".equals(type)){
			this.priceItems = (String[])items;
		}
		if("brand".equals(type)){
			this.brands = (BrandModel[])items;
		}
		
		if("category".equals(type)){
			this.categories = (ChooseSubCateModel[])items;
		}
		
		
	}

	
	private String[] priceItems;
	private BrandModel[] brands;
	private ChooseSubCateModel[] categories;
	
	class ChooseViewHolder extends RecyclerView.ViewHolder{
		
		public ChooseViewHolder(View itemView) {
			super(itemView);
			
			// findViewById returns null for ids the inflated layout lacks; only the view for the
			// adapter's type is used, so the layout needs just that one id.
			priceText = (TextView) itemView.findViewById(R.id.tv_choose_price);
			brandText = (TextView) itemView.findViewById(R.id.tv_choose_brand);
			categoryText = (TextView) itemView.findViewById(R.id.tv_choose_category);
		}
		
		private TextView priceText;
		private TextView brandText;
		private TextView categoryText;
		
	}
	
	private void styleItem(int position, int selectedIndex, TextView view){
		if(selectedIndex == position){
			view.setTextColor(context.getResources().getColor(R.color.white));
			view.setBackgroundResource(R.drawable.shape_choose_item_selected);
		}else{
			view.setTextColor(context.getResources().getColor(R.color.pub_item_sub_title_color));
			view.setBackgroundResource(R.drawable.shape_choose_item);
		}
		// A new forwarder is attached on every bind, so a tap reports the row's current position.
		// The listener must be set before any row is tapped, since the forwarder calls it
		// directly.
		view.setOnClickListener(new ChooseItemClickListener(ChooseOptionAdapter.this, position));
	}
	
	public interface ChooseItemListener{
		void onItemClick(View view, int position);
	}

}
