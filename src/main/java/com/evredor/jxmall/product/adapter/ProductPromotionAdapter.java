/*
 * Lists promotions as sections of a sectioned RecyclerView. Each header shows a numbered tag and
 * the promotion name, and its children are the promotion's product gifts followed by its coupon
 * gifts. getChildCount sizes each section with that gift-then-coupon order, and
 * bindChildViewHolder maps a child index back by the same order, so the two must stay in step. No
 * section has a footer.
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
import com.evredor.sdk.Base.SectionedRecyclerAdapter;
import com.evredor.sdk.DataCenter.Item.Model.ProductGift;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

public class ProductPromotionAdapter extends SectionedRecyclerAdapter {
	
	private PromotionModel[] promotions;
	
	private Context context;
	
	public ProductPromotionAdapter(Context context, PromotionModel[] promotions){
		this.context = context;
		this.promotions = promotions;
	}

	public static final int VIEW_TYPE_PROMOTION = 101;

	@Override
	protected int getSectionCount() {
		// Null or empty promotions give no sections. getChildCount and the bind methods index
		// promotions directly and rely on section being below this count.
		return promotions!=null && promotions.length>0 ? promotions.length : 0;
	}

	@Override
	protected int getChildCount(int section) {
		// A null or empty gift array adds nothing; a promotion with 2 product gifts and 3 coupons
		// has 5 children.
		int groupCount = 0;
		if(promotions[section].getProductGift() != null && promotions[section].getProductGift().length > 0){
			groupCount += promotions[section].getProductGift().length;
		}
		if(promotions[section].getCouponGifts() != null && promotions[section].getCouponGifts().length > 0){
			groupCount += promotions[section].getCouponGifts().length;
		}
		
		
		return groupCount;
	}

	@Override
	protected boolean hasFooter(int section) {
		return false;
	}

	@Override
	protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent ignores the root layout's layout_ attributes; the same
		// holds for child rows.
		View view = LayoutInflater.from(context).inflate(R.layout.item_detail_product_promotion_group, null);
		PromotionGroupViewHolder holder = new PromotionGroupViewHolder(view);
		return holder;
	}

	@Override
	protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_detail_product_promotion, null);
		PromotionGiftViewHolder holder = new PromotionGiftViewHolder(view);
		return holder;
	}

	@Override
	protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
		PromotionGroupViewHolder viewHolder = (PromotionGroupViewHolder)holder;
		
		PromotionModel promotion = promotions[section];
		// Sections are numbered from 1, so section 0 shows "活动1".
		viewHolder.tagText.setText("活动"+(section+1));
		viewHolder.nameText.setText(promotion.getName());
	}

	@Override
	protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
	}

	@Override
	protected void bindChildViewHolder(RecyclerView.ViewHolder holder, int section, int itemIndex) {
		PromotionGiftViewHolder viewHolder = (PromotionGiftViewHolder)holder;
		
		PromotionModel promotion = promotions[section];
		
		// Indices below the product gift count are product gifts and the rest are coupons. In the
		// 2-plus-3 example, itemIndex 3 reads coupon 3 - 2 = 1.
		if(promotion.getProductGift() != null && itemIndex < promotion.getProductGift().length){
			ProductGift[] gifts = promotion.getProductGift();
			viewHolder.productNameText.setText(gifts[itemIndex].getProductName());
			// Visibility is set in both branches because a holder whose image was hidden for a
			// coupon may be reused for a product gift.
			viewHolder.productImage.setVisibility(View.VISIBLE);
			ImageLoaderHelper.getInstance().displayImageNoCheck(gifts[itemIndex].getSmallImageUrl(), viewHolder.productImage);
		}else{
			String[] giftCoupons = promotion.getCouponGifts();
			int productCount = promotion.getProductGift() != null ? promotion.getProductGift().length : 0;
			viewHolder.productNameText.setText(giftCoupons[itemIndex - productCount]);
			viewHolder.productImage.setVisibility(View.GONE);
		}

	}
	
	
	/**
	 * The header and child layouts both use the give_product_name id; each holder looks it up in
	 * its own inflated view.
	 */
	public class PromotionGroupViewHolder extends RecyclerView.ViewHolder{

		public PromotionGroupViewHolder(View itemView) {
			super(itemView);
			tagText = (TextView) itemView.findViewById(R.id.give_tag);
			nameText = (TextView) itemView.findViewById(R.id.give_product_name);
		}
		
		private TextView tagText;
		private TextView nameText;
		
	}
	
	public class PromotionGiftViewHolder extends RecyclerView.ViewHolder{
		
		public PromotionGiftViewHolder(View itemView) {
			super(itemView);
			productNameText = (TextView) itemView.findViewById(R.id.give_product_name);
			productImage = (ImageView) itemView.findViewById(R.id.give_product_image);
		}
		
		private TextView productNameText;
		private ImageView productImage;
		
	}
	
	
}
