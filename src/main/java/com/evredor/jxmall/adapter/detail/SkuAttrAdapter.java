/*
 * Shows a product's SKU choices as one row per attribute, each holding its values as tappable
 * tags, followed by a last row for the quantity. A tap on a value goes through
 * SkuValueClickListener to listener, with the attribute index and the value index. The quantity
 * row wires up SkuMinusClickListener, SkuPlusClickListener and SkuNumTextWatcher, which all write
 * the shared quantity field and reach the row through numHolder. Only when an ItemDetailModel is
 * supplied is the text field editable and checked against its stock; without one the field is
 * disabled.
 */
package com.evredor.jxmall.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Item.Model.AttributeValue;
import com.evredor.sdk.DataCenter.Item.Model.ChoosedAttributeInValueJson;
import com.evredor.sdk.DataCenter.Item.Model.ItemDetailModel;
import com.evredor.sdk.UIKit.component.BrickLayout;

public class SkuAttrAdapter extends RecyclerView.Adapter {

	private static final int VIEW_TYPE_NUM = 12;
	private static final int VIEW_TYPE_ATTR= 13;

	/**
	 * When true, the quantity row's layout is GONE, though the row still exists as the last
	 * position.
	 */
	private boolean hideNumber = false;

	public interface SkuAttrClickListener {
		void onAttrClick(View v, int groupPostion, int itemPosition);
	}

	/**
	 * Set on each bind of the quantity row; SkuNumTextWatcher reads the input through it, which
	 * works because the watcher is attached only during that bind.
	 */
	SkuNumViewHolder numHolder;
	Context context;
	ItemDetailModel detail;
	SkuAttrClickListener listener;
	private ChoosedAttributeInValueJson[] attributes;
	private String skuKey = "";
	/**
	 * Starts at 1 and is shared with the minus, plus and text listeners; a rebind writes it back
	 * into the field, so it survives row recycling.
	 */
	int quantity = 1;
	/**
	 * A single watcher instance, so each bind can remove it by identity before setting the text.
	 */
	TextWatcher textWatcher = new SkuNumTextWatcher(this);
	private RecyclerView.ViewHolder holder;

	/**
	 * Without detail, the quantity field stays disabled and no stock limit is applied.
	 */
	public SkuAttrAdapter(Context context, ChoosedAttributeInValueJson[] attributes, String sku) {
		this.context = context;
		this.attributes = attributes;
		this.skuKey = sku;
		detail = null;
	}

	/**
	 * 详情
	 */
	public SkuAttrAdapter(Context context, ChoosedAttributeInValueJson[] attributes, String sku, ItemDetailModel detail) {
		this.context = context;
		this.attributes = attributes;
		this.skuKey = sku;
		this.detail = detail;
	}

	/**
	 * 是否显示数量
     */
	public SkuAttrAdapter(Context context, ChoosedAttributeInValueJson[] attributes, String sku, boolean hide) {
		this.context = context;
		this.attributes = attributes;
		this.skuKey = sku;
		detail = null;
		hideNumber = hide;
	}

	@Override
	public int getItemViewType(int position) {
		// The last position is the quantity row: with three attributes getItemCount is 4,
		// positions 0 to 2 are attributes and position 3 is the quantity.
		return position == (getItemCount() - 1) ? VIEW_TYPE_NUM : VIEW_TYPE_ATTR;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

		switch (viewType) {
			case VIEW_TYPE_NUM:
				holder = new SkuNumViewHolder(LayoutInflater.from(context)
						.inflate(R.layout.item_detail_sku_num, parent, false));

				break;
			default:
				holder = new SkuAttrViewHolder(LayoutInflater.from(context)
						.inflate(R.layout.item_sku_attr, parent, false));
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		switch (getItemViewType(position)) {
			case VIEW_TYPE_NUM:
				final SkuNumViewHolder numHolder = (SkuNumViewHolder)holder;
				this.numHolder = numHolder;
				if (hideNumber) {
					numHolder.getNumLayout().setVisibility(View.GONE);
				} else {
					numHolder.getNumLayout().setVisibility(View.VISIBLE);
				}
				// The watcher is removed before setText, so writing the stored quantity does not
				// run its stock check and toast again.
				numHolder.getNumberInput().removeTextChangedListener(textWatcher);
				numHolder.getNumberInput().setText(String.valueOf(quantity));

				// 减法事件
				numHolder.getMinusButton().setOnClickListener(new SkuMinusClickListener(this, numHolder));

				// 加法事件
				numHolder.getPlusButton().setOnClickListener(new SkuPlusClickListener(this, numHolder));

				// The watcher parses detail's stock, so it is attached only when detail is
				// non-null; otherwise the field is disabled and left without it.
				if (detail == null) {
					numHolder.getNumberInput().setEnabled(false);
					break;
				} else {
					numHolder.getNumberInput().setEnabled(true);
					numHolder.getNumberInput().addTextChangedListener(textWatcher);
				}

				break;
			default:

				SkuAttrViewHolder attrHolder = (SkuAttrViewHolder)holder;

				// Attribute rows use their position directly as the index into attributes, which
				// holds because the quantity row comes last.
				ChoosedAttributeInValueJson attr = attributes[position];
				attrHolder.getAttrName().setText(attr.getAttributeName());
				// Clearing first keeps tags from an earlier bind of the same holder from piling up
				// under the new ones.
				attrHolder.getBrickLayout().removeAllViews();

				for (int i = 0; i < attr.getValues().length; i++) {

					AttributeValue attrValue = attr.getValues()[i];
					TextView v = (TextView) LayoutInflater.from(context)
							.inflate(R.layout.item_detail_attr_item, null);

					v.setText(attrValue.getValue());

					// Selected values get the red border and pub_color text; the others get the
					// gray border and the item-title color.
					if (attrValue.getIsSelected()) {
						v.setBackground(context.getResources().getDrawable(R.drawable
								.shape_border_red));
						v.setTextColor(context.getResources().getColor(R.color.pub_color));
					} else {
						v.setBackground(context.getResources().getDrawable(R.drawable.shape_border_gray));
						v.setTextColor(context.getResources().getColor(R.color.pub_item_title_color));
					}

					// Each tag carries its attribute row position and its own value index, which
					// reach onAttrClick as the group and item positions.
					v.setOnClickListener(new SkuValueClickListener(this, position, i));
					attrHolder.getBrickLayout().addView(v, i);
				}

				break;
		}
	}

	@Override
	public int getItemCount() {
		// Always at least 1 for the quantity row, so null or empty attributes give just that row.
		return attributes != null && attributes.length > 0 ? attributes.length + 1 : 1;
	}

	/**
	 * Holds the minus and plus buttons, the number field and the layout that hideNumber toggles.
	 */
	public class SkuNumViewHolder extends RecyclerView.ViewHolder {

		ImageView minusButton;
		ImageView plusButton;
		EditText numberInput;
		RelativeLayout numLayout;

		public SkuNumViewHolder(View itemView) {

			super(itemView);
			this.minusButton = (ImageView) itemView.findViewById(R.id.sku_minus);
			this.plusButton = (ImageView) itemView.findViewById(R.id.sku_plus);
			this.numberInput = (EditText) itemView.findViewById(R.id.sku_number);
			this.numLayout = (RelativeLayout) itemView.findViewById(R.id.sku_num_layout);
		}

		public RelativeLayout getNumLayout() {
			return numLayout;
		}

		public void setNumLayout(RelativeLayout numLayout) {
			this.numLayout = numLayout;
		}

		public ImageView getMinusButton() {
			return minusButton;
		}

		public void setMinusButton(ImageView minusButton) {
			this.minusButton = minusButton;
		}

		public ImageView getPlusButton() {
			return plusButton;
		}

		public void setPlusButton(ImageView plusButton) {
			this.plusButton = plusButton;
		}

		public EditText getNumberInput() {
			return numberInput;
		}

		public void setNumberInput(EditText numberInput) {
			this.numberInput = numberInput;
		}
	}

	/**
	 * Holds the attribute name and the BrickLayout that the value tags are added into.
	 */
	public class SkuAttrViewHolder extends RecyclerView.ViewHolder {

		BrickLayout brickLayout;
		TextView attrName;

		public SkuAttrViewHolder(View itemView) {
			super(itemView);

			this.brickLayout = (BrickLayout) itemView.findViewById(R.id.attr_brick);
			this.attrName = (TextView) itemView.findViewById(R.id.attr_name);
		}

		public TextView getAttrName() {
			return attrName;
		}

		public void setAttrName(TextView attrName) {
			this.attrName = attrName;
		}

		public BrickLayout getBrickLayout() {
			return brickLayout;
		}

		public void setBrickLayout(BrickLayout brickLayout) {
			this.brickLayout = brickLayout;
		}
	}

	public SkuAttrClickListener getListener() {
		return listener;
	}

	public void setListener(SkuAttrClickListener listener) {
		this.listener = listener;
	}

	public ChoosedAttributeInValueJson[] getAttributes() {
		return attributes;
	}

	public void setAttributes(ChoosedAttributeInValueJson[] attributes) {
		this.attributes = attributes;
	}

	public String getSkuKey() {
		return skuKey;
	}

	public void setSkuKey(String skuKey) {
		this.skuKey = skuKey;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
