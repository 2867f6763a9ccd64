/*
 * Backs an AdapterView of coupons from an array and shows each coupon's type name, denomination,
 * validity range and a claim button. getView reuses rows through a CouponViewHolder kept in the
 * row's view tag. It also puts that holder, now pointing at the row's coupon, into the button's
 * tag. A single shared CouponButtonClickListener reads that tag on click and hands the holder's
 * progress bar, button and coupon to the optional OnCouponGetListener.
 */
package com.evredor.jxmall.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.CouponListModel;

public class CouponAdapter extends BaseAdapter {

	private Context context;
	CouponListModel[] coupons;
	OnCouponGetListener listener;
	/**
	 * One instance serves every row; it finds the row's data through the button tag rather than a
	 * captured position.
	 */
	View.OnClickListener clickListener = new CouponButtonClickListener(this);

	public CouponAdapter(Context ctx, CouponListModel[] couponList) {
		coupons = couponList;
		context = ctx;
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.length;
	}

	@Override
	public Object getItem(int pos) {
		return getCoupon(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	/**
	 * Caches the row's views together with the coupon currently bound, so the button handler can
	 * reach both.
	 */
	class CouponViewHolder {
		TextView priceText;
		TextView descText;
		TextView timeText;
		Button button;
		ProgressBar progressBar;
		CouponListModel coupon;

		public CouponViewHolder(View v) {
			priceText = (TextView)v.findViewById(R.id.get_coupon_price);
			descText = (TextView)v.findViewById(R.id.get_coupon_desc);
			timeText = (TextView)v.findViewById(R.id.get_coupon_time);
			button = (Button)v.findViewById(R.id.do_get_coupon);
			progressBar = (ProgressBar)v.findViewById(R.id.get_coupon_progress);
		}
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		CouponViewHolder holder = null;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.get_coupon_list_item, null);
			holder = new CouponViewHolder(v);
			v.setTag(holder);
		} else {
			holder = (CouponViewHolder)v.getTag();
		}
		CouponListModel model = getCoupon(pos);
		holder.descText.setText(model.getCouponTypeName());
		holder.priceText.setText(model.getDenomination());
		// Each end is cut by formatDate, e.g. a value shaped yyyy-MM-dd hh:mm:ss becomes
		// yyyy.MM.dd, and the two ends are joined with a dash.
		holder.timeText.setText(formatDate(model.getStartTime()) + "-" + formatDate(model.getEndTime()));
		holder.coupon = model;
		// The tag holds the holder rather than the coupon, so the click handler can also reach the
		// progress bar.
		holder.button.setTag(holder);
		holder.button.setOnClickListener(this.clickListener);

		return v;
	}

	/**
	 * Keeps the first ten characters and turns dashes into dots; null, empty or shorter strings
	 * are returned unchanged.
	 */
	private String formatDate(String s) {
		String ret = s;
		if (!TextUtils.isEmpty(s) && s.length() >= 10) {
			ret = s.substring(0, 10).replace("-", ".");
		}
		return ret;
	}

	public OnCouponGetListener getListener() {
		return listener;
	}

	public void setListener(OnCouponGetListener listener) {
		this.listener = listener;
	}

	public interface OnCouponGetListener {
		void onGetCouponClick(ProgressBar busy, View v, CouponListModel coupon);
	}

	public CouponListModel getCoupon(int pos) {
		// Returns null when there is no array; a position out of range throws from the array
		// access.
		return coupons == null ? null : coupons[pos];
	}
}
