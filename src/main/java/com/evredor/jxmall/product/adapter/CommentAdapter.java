/*
 * Shows product reviews as rows with the reviewer's name and avatar, text, time, a five-star score
 * strip and up to nine pictures. onBindViewHolder takes a ProductAppraiseContent from the comments
 * list and rebuilds the star strip from its score string. It resets every picture slot before
 * showing the review's own pictures, because holders are reused between rows. Each shown picture
 * gets a CommentClickListener, which reports its picture index and row to the listener set through
 * setListener.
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
import com.evredor.sdk.DataCenter.Item.Model.OrderShowPicModel;
import com.evredor.sdk.DataCenter.Item.Model.ProductAppraiseContent;
import com.evredor.sdk.DataCenter.Item.Model.ProductAppraiseModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.UIKit.component.BrickLayout;
import com.evredor.sdk.util.AppInstallChecker;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

	private List<ProductAppraiseContent> comments = new ArrayList<ProductAppraiseContent>();
	
	private Context context;

	/**
	 * Overwritten by both onCreateViewHolder and onBindViewHolder, so it refers only to the most
	 * recently created or bound holder.
	 */
	private CommentViewHolder holder;

	CommentAdapterListener listener;
	
	public CommentAdapter(Context context){
		this.context = context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_product_comment, parent, false);
		holder = new CommentViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		holder = (CommentViewHolder) viewHolder;
		// The appraise model must be non-null, because the content, time and score are all read
		// from it.
		ProductAppraiseContent comment = comments.get(position);
		ProductAppraiseModel item = comment.getProductAppraise();
		OrderShowPicModel[] pics = comment.getPicList();
		
		holder.getUserName().setText(comment.getCustomerName());
		holder.getContent().setText(item.getAppContent());
		holder.getDate().setText(item.getAppTime());
		// A null or empty image value clears the avatar view.
		if(comment.getCustomerImage() != null && comment.getCustomerImage().length() > 0){
			// Absolute http or https addresses load as given; any other value is treated as a path
			// and prefixed with the API base URL.
			if (comment.getCustomerImage().startsWith("http://") || comment.getCustomerImage().startsWith("https://")) {
				ImageLoaderHelper.getInstance().displayRoundedImage(comment.getCustomerImage(), holder.getAvatar(), AppInstallChecker.dpToPx(40, context));
			}else{
				ImageLoaderHelper.getInstance().displayRoundedImage(com.evredor.sdk.Business.ApiOperations.BASE_URL+comment.getCustomerImage(), holder.getAvatar(), AppInstallChecker.dpToPx(40, context));
			}
		}else{
			holder.getAvatar().setImageDrawable(null);
		}
		
		ImageView star;
		// Clearing first keeps a reused holder from piling new stars onto the five left by the
		// previous row.
		holder.getRateLayout().removeAllViews();
		// Every review gets exactly five star views. A score string that parseDouble cannot read
		// throws and stops the bind.
		for(int index=0; index<5; index++){
			
			// getAppScore may be a decimal string; its whole part is the number of full stars.
			int fullStarCount = (int) Double.parseDouble(comment.getProductAppraise().getAppScore());
			star = new ImageView(context);
			star.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if(index < fullStarCount){
				star.setImageDrawable(context.getResources().getDrawable(R.mipmap.comment_rate_selected));
			}else{
				// the first decimal digit of the score picks the star after the full ones; later stars are empty
				Double scoreTimesTen = Double.parseDouble(comment.getProductAppraise().getAppScore()) * 10.0;
				// Digits 0 to 2 give an empty star, 3 to 7 a half star, and 8 or 9 a full star.
				// For a score of 3.5, stars 0 to 2 are full; star 3 sees 35 % 10 = 5 and is half;
				// star 4 is past the full count and is empty. A score of 5 or more fills all five.
				int decimalDigit = scoreTimesTen.intValue() % 10;
				if(index > fullStarCount || decimalDigit < 3){
					star.setImageDrawable(context.getResources().getDrawable(R.mipmap.comment_rate_unselected));
				}else if(decimalDigit > 7){
					star.setImageDrawable(context.getResources().getDrawable(R.mipmap.comment_rate_selected));
				}else{
					star.setImageDrawable(context.getResources().getDrawable(R.mipmap.comment_rate_halfelected));
				}
			}
			holder.getRateLayout().addView(star, index);
		}
		
		ImageView[] pchoose = {holder.getPicture1(), holder.getPicture2(), holder.getPicture3(), holder.getPicture4(), holder.getPicture5(), holder.getPicture6(), holder.getPicture7(), holder.getPicture8(), holder.getPicture9()};
		// Each slot is hidden and loses its listener first, so a reused holder keeps no pictures
		// or clicks from an earlier row.
		for(ImageView slot : pchoose){
			slot.setVisibility(View.GONE);
			slot.setOnClickListener(null);
		}
		if(pics != null && pics.length > 0 ){
			// Pictures past the ninth are not shown; with 12 pictures, only indices 0 to 8 fill
			// slots.
			int imageCount = pics.length>9?9:pics.length;
			for(int j=0; j<imageCount; j++){
				pchoose[j].setVisibility(View.VISIBLE);
				OrderShowPicModel pic = pics[j];
				
				ImageLoaderHelper.getInstance().displayImageNoCheck(pic.getPicUrl(), pchoose[j]);
				// j is the picture index within the review and position is the adapter row,
				// matching imagePosition and position in onItemClick.
				pchoose[j].setOnClickListener(new CommentClickListener(CommentAdapter.this, j, position));
			}
		}
		
	}

	@Override
	public int getItemCount() {
		// Guards against setComments having been given null.
		return comments!=null?comments.size():0;
	}
	
	public CommentAdapterListener getListener() {
		return listener;
	}

	public void setListener(CommentAdapterListener listener) {
		this.listener = listener;
	}


	public List<ProductAppraiseContent> getComments() {
		return comments;
	}


	/**
	 * Replaces the list without notifying the adapter, so the caller must call a notify method
	 * before the RecyclerView redraws with the new reviews.
	 */
	public void setComments(List<ProductAppraiseContent> comments) {
		this.comments = comments;
	}
	
	/**
	 * Looks up the avatar, name, text, date, star layout and nine picture views of
	 * item_product_comment once, so each bind can reuse them.
	 */
	public class CommentViewHolder extends RecyclerView.ViewHolder{

		public CommentViewHolder(View itemView) {
			super(itemView);
			
			avatar = (ImageView) itemView.findViewById(R.id.comment_user_img);
			userName = (TextView) itemView.findViewById(R.id.comment_user_name);
			content = (TextView) itemView.findViewById(R.id.comment_content);
			date = (TextView) itemView.findViewById(R.id.comment_date);
			rateLayout = (BrickLayout) itemView.findViewById(R.id.rate_brick_layout);
			picture1 = (ImageView) itemView.findViewById(R.id.pc_iv_picture1);
			picture2 = (ImageView) itemView.findViewById(R.id.pc_iv_picture2);
			picture3 = (ImageView) itemView.findViewById(R.id.pc_iv_picture3);
			picture4 = (ImageView) itemView.findViewById(R.id.pc_iv_picture4);
			picture5 = (ImageView) itemView.findViewById(R.id.pc_iv_picture5);
			picture6 = (ImageView) itemView.findViewById(R.id.pc_iv_picture6);
			picture7 = (ImageView) itemView.findViewById(R.id.pc_iv_picture7);
			picture8 = (ImageView) itemView.findViewById(R.id.pc_iv_picture8);
			picture9 = (ImageView) itemView.findViewById(R.id.pc_iv_picture9);
		}

		ImageView avatar;
		TextView userName;
		TextView content;
		TextView date;
		BrickLayout rateLayout;
		ImageView picture1;
		ImageView picture2;
		ImageView picture3;
		ImageView picture4;
		ImageView picture5;
		ImageView picture6;
		ImageView picture7;
		ImageView picture8;
		ImageView picture9;
		
		/**
		 * The setters only replace a cached view reference; the adapter itself reads the views
		 * through the getters.
		 */
		public ImageView getPicture1() {
			return picture1;
		}

		public void setPicture1(ImageView picture1) {
			this.picture1 = picture1;
		}

		public ImageView getPicture2() {
			return picture2;
		}

		public void setPicture2(ImageView picture2) {
			this.picture2 = picture2;
		}

		public ImageView getPicture3() {
			return picture3;
		}

		public void setPicture3(ImageView picture3) {
			this.picture3 = picture3;
		}

		public ImageView getPicture4() {
			return picture4;
		}

		public void setPicture4(ImageView picture4) {
			this.picture4 = picture4;
		}

		public ImageView getPicture5() {
			return picture5;
		}

		public void setPicture5(ImageView picture5) {
			this.picture5 = picture5;
		}

		public ImageView getPicture6() {
			return picture6;
		}

		public void setPicture6(ImageView picture6) {
			this.picture6 = picture6;
		}

		public ImageView getPicture7() {
			return picture7;
		}

		public void setPicture7(ImageView picture7) {
			this.picture7 = picture7;
		}

		public ImageView getPicture8() {
			return picture8;
		}

		public void setPicture8(ImageView picture8) {
			this.picture8 = picture8;
		}

		public ImageView getPicture9() {
			return picture9;
		}

		public void setPicture9(ImageView picture9) {
			this.picture9 = picture9;
		}

		public BrickLayout getRateLayout() {
			return rateLayout;
		}
		
		public void setRateLayout(BrickLayout rateLayout) {
			this.rateLayout = rateLayout;
		}
		
		public ImageView getAvatar() {
			return avatar;
		}
		public void setAvatar(ImageView avatar) {
			this.avatar = avatar;
		}
		public TextView getUserName() {
			return userName;
		}
		public void setUserName(TextView userName) {
			this.userName = userName;
		}
		public TextView getContent() {
			return content;
		}
		public void setContent(TextView content) {
			this.content = content;
		}
		public TextView getDate() {
			return date;
		}
		public void setDate(TextView date) {
			this.date = date;
		}
		
	}

	/**
	 * Also a plain click listener; onItemClick adds the picture index and the row of the review
	 * the picture belongs to.
	 */
	public interface CommentAdapterListener extends View.OnClickListener{
		void onItemClick(View view, int imagePosition, int position);
	}
}
