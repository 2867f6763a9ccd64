/*
 * Lists a main product followed by accessory products, taking every row from the items list:
 * position 0 uses the shop layout and each later position uses the accessory layout.
 * onBindViewHolder fills each row from its model and attaches small listener objects that hold
 * this adapter and the row position. Those listeners read mainListener and actionListener only
 * when clicked, so the listener fields can be set before or after binding. A null listener drops
 * the click.
 */
package com.evredor.jxmall.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.jxmall.R;
import com.evredor.jxmall.combination.holder.ComboDetailViewHolder;
import com.evredor.jxmall.combination.holder.ShopItemViewHolder;
import com.evredor.sdk.DataCenter.Item.Model.CombinationItemModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由组合Adapter
 */
public class FreeCombinationAdapter extends RecyclerView.Adapter {

	/**
	 * getItemViewType returns the position, so only position 0 ever matches this type.
	 */
	public static final int SHOP_TYPE = 0; // 主商品条目类型
	private Context context;
	private ShopItemViewHolder shopHolder;
	private ComboDetailViewHolder detailHolder;

	/**
	 * Package-private so DetailTagClickListener, DetailSelectClickListener and
	 * DetailOptionClickListener can read it at click time.
	 */
	FreeCombinationActionListener actionListener;
	/**
	 * Read by ShopTagClickListener when the main product's attribute tag is tapped.
	 */
	FreeCombinationMainListener mainListener;
	/**
	 * Starts as an empty list; setItems can replace it with null, which getItemCount turns into
	 * zero rows.
	 */
	private List<CombinationItemModel> items = new ArrayList<>();

	private RecyclerView.ViewHolder boundHolder;

	public FreeCombinationAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position gets a distinct type, so RecyclerView never reuses a holder from one
		// position at another; only position 0 is SHOP_TYPE.
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// viewType already equals a position, and getItemViewType returns it unchanged, so 0 picks
		// the shop layout and any other value picks the accessory layout.
		switch (getItemViewType(viewType)) {
			case SHOP_TYPE:

				boundHolder = new ShopItemViewHolder(LayoutInflater.from(context)
						.inflate(R.layout.item_free_combination_shop, parent, false));
				break;
			default:

				boundHolder = new ComboDetailViewHolder(LayoutInflater.from(context)
						.inflate(R.layout.item_free_combination_detail, parent, false));

				break;
		}

		return boundHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		items = getItems();

		switch (getItemViewType(position)) {
			case SHOP_TYPE:

				shopHolder = (ShopItemViewHolder) holder;
				CombinationItemModel model = items.get(position);

				// The main row is filled only when canMain is "1"; canMain must be non-null,
				// because equals is called on it.
				if(model.getCanMain().equals("1")) {
					ImageLoaderHelper.getInstance().displayImageNoCheck(model.getCenterImage(), shopHolder.getShopIcon());
					shopHolder.getShopPrice().setText("￥" + model.getShopPrice());
					shopHolder.getShopTitle().setText(model.getProductName());

					// 设置属性标签
					if (model.getSelectAttrValues() != null && model.getSelectAttrValues().length > 0
							&& model.getProductAttrStock() != null) {
						// The tag needs both non-empty selected attribute values and non-null
						// attribute stock; its click always reports position 0 through
						// ShopTagClickListener.
						shopHolder.getShopStyle().setVisibility(View.VISIBLE);
						shopHolder.getShopStyle().setText(model.getTypeContent());
						shopHolder.getShopStyle().setOnClickListener(new ShopTagClickListener(this));
					} else {
						// INVISIBLE rather than GONE keeps the tag's space, so the rest of the row
						// keeps its place.
						shopHolder.getShopStyle().setVisibility(View.INVISIBLE);
					}
				}

				break;
			default:
				// The checkbox and row-layout listeners below are attached whatever canMain holds,
				// so every accessory position reports clicks.
				detailHolder = (ComboDetailViewHolder) holder;
				model = items.get(position);

				// Accessory content is filled only when canMain is "0"; canMain must be non-null
				// here as well.
				if(model.getCanMain().equals("0")) {
					ImageLoaderHelper.getInstance().displayImageNoCheck(model.getCenterImage(), detailHolder.getPic());

					// 设置商品价格
					detailHolder.getPrice().setText("￥" + model.getShopPrice());

					// 设置选中状态
					detailHolder.getCheck().setChecked(model.getIsSelected());

					// 设置商品名称
					detailHolder.getTitle().setText(model.getProductName());

					// 设置商品属性
					if (model.getSelectAttrValues() != null && model.getSelectAttrValues().length > 0) {
						detailHolder.getStyle().setVisibility(View.VISIBLE);
						detailHolder.getStyle().setText(model.getTypeContent());
						detailHolder.getStyle().setOnClickListener(new DetailTagClickListener(this,
								position));
					} else {
						detailHolder.getStyle().setVisibility(View.INVISIBLE);
					}
				}

				// 设置checkbox监听事件触发勾选
				detailHolder.getCheck().setOnClickListener(new DetailSelectClickListener(this,
						position));

				// 设置item点击事件触发选择商品
				detailHolder.getLayout().setOnClickListener(new DetailOptionClickListener(this,
						position));

				break;
		}
	}

	@Override
	public int getItemCount() {

		// Re-reads the list through getItems; a null or empty list gives zero rows.
		items = getItems();

		if (items != null && items.size() > 0) {
			return items.size();
		}

		return 0;
	}

	public FreeCombinationMainListener getMainListener() {
		return mainListener;
	}

	public void setMainListener(FreeCombinationMainListener mainListener) {
		this.mainListener = mainListener;
	}

	public FreeCombinationActionListener getActionListener() {
		return actionListener;
	}

	public void setActionListener(
			FreeCombinationActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public List<CombinationItemModel> getItems() {
		return items;
	}

	public void setItems(List<CombinationItemModel> items) {
		this.items = items;
	}

	/**
	 * Extends View.OnClickListener, so an implementer must also supply onClick, although the
	 * adapter's click helpers call only the three methods below.
	 */
	public interface FreeCombinationActionListener extends View.OnClickListener {
		void onPrimaryClick(View view, int position); // 设置属性Tag

		void onSecondaryClick(View view, int position); // 设置商品选中图标

		void onTertiaryClick(View view, int position); // 选择商品
	}

	/**
	 * ShopTagClickListener always passes position 0 here.
	 */
	public interface FreeCombinationMainListener {
		void onMainClick(View view, int position); // 设置属性Tag
	}
}
