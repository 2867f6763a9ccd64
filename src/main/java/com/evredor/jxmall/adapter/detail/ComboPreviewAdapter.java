/*
 * Shows a combination as one RecyclerView row that holds up to three product pictures and prices
 * joined by plus icons. getItemCount reports one row whenever the model array is non-empty.
 * onBindViewHolder walks the array to fill that row's picture and price slots in order. Clicks on
 * the row go through ComboItemClickAdapter, which reads the package-private listener field at
 * click time, so a listener set after binding still receives clicks.
 */
package com.evredor.jxmall.adapter.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.combination.holder.CombinationViewHolder;
import com.evredor.sdk.DataCenter.Item.Model.CombinationItemModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

/**
 * 套餐预览页adapter
 */
public class ComboPreviewAdapter extends RecyclerView.Adapter {

	private Context context;
	private CombinationItemModel[] models;
	private RecyclerView.ViewHolder createdHolder;
	private CombinationViewHolder boundHolder;
	ComboItemClickListener listener;

	public ComboPreviewAdapter(Context context, CombinationItemModel[] models) {
		this.context = context;
		this.models = models;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the position itself, so each position gets its own view type; since the count is
		// 0 or 1, only type 0 is ever requested.
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		createdHolder = new CombinationViewHolder(LayoutInflater.from(context)
				.inflate(
						R.layout.item_detail_free_combination,
						parent, false));

		return createdHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		boundHolder = (CombinationViewHolder) holder;
		// The position passed here is always 0, because there is at most one row.
		boundHolder.itemView.setOnClickListener(new ComboItemClickAdapter(this, position));

		final ImageView[] picArray = {boundHolder.getPic1(), boundHolder.getPic2(), boundHolder
				.getPic3()};
		final TextView[] priceArray = {boundHolder.getPrice1(), boundHolder.getPrice2(),
				boundHolder.getPrice3()};
		final ImageView[] plusArray = {boundHolder.getPlus1(), boundHolder.getPlus2()};

		// Null or empty models leave the row untouched, and getItemCount already reports zero rows
		// in that case.
		if (models != null && models.length > 0){
			for (int i=0; i < models.length; i++) {

				CombinationItemModel model = models[i];

				// only handle up to three set items
				if (i > 2) {
					// Returning rather than continuing ends the bind at the fourth model, so five
					// models show only the first three.
					return;
				}

				picArray[i].setVisibility(View.VISIBLE);
				priceArray[i].setVisibility(View.VISIBLE);

				ImageLoaderHelper.getInstance().displayImageNoCheck(model.getCenterImage(),
						picArray[i]);
				priceArray[i].setText("￥" + model.getShopPrice());

				// A plus icon goes before each later slot: with two models, i == 1 shows
				// plusArray[0]; with three, i == 2 also shows plusArray[1], so n shown products
				// get n - 1 plus icons.
				if (i == 1) {
					plusArray[i - 1].setVisibility(View.VISIBLE);
				} else if (i == 2) {
					plusArray[i - 1].setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		// The single row shows the whole array, so the count is 1 rather than models.length.
		return models != null && models.length > 0 ? 1 : 0;
	}

	public ComboItemClickListener getListener() {
		return listener;
	}

	public void setListener(ComboItemClickListener listener) {
		this.listener = listener;
	}

	public CombinationItemModel[] getModels() {
		return models;
	}

	public void setModels(CombinationItemModel[] models) {
		this.models = models;
	}

	// click listener
	public interface ComboItemClickListener {
		void onItemClick(View v, int position);
	}
}
