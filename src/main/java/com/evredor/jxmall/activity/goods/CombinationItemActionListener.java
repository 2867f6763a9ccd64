/*
 * Routes each row action from FreeCombinationAdapter into FreeCombinationActivity's shared fields.
 * A primary click opens the SKU fragment for the row over the visible background. A secondary
 * click toggles the row's selection and keeps the total price, savings, buy count and check-all
 * box in step. A tertiary click opens the product's detail page. The listener keeps no state of
 * its own: it reads and writes the activity's selectedItems, selectedPosition and currentIndex,
 * which showSkuFragment and the other activity methods then use.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.adapter.detail.FreeCombinationAdapter;

class CombinationItemActionListener implements FreeCombinationAdapter.FreeCombinationActionListener {
    final FreeCombinationActivity activity;

    CombinationItemActionListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(View v, int position) {
        activity.skuBackground.setVisibility(View.VISIBLE);
        // The selected position is reset to 0 on every open; currentIndex tells showSkuFragment
        // which row is being edited.
        activity.selectedPosition = 0;
        activity.currentIndex = position;
        activity.showSkuFragment(activity.selectedPosition, activity.currentIndex);
    }

    /**
     * The adapter interface requires this method, but whole-view clicks need no handling here.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSecondaryClick(View v, int position) {
        activity.selectedItems.get(position).getShopPrice();
        // selectedItems is re-read from the adapter, so the selection flags set below change the
        // same objects the adapter draws; notifyDataSetChanged then redraws them.
        activity.selectedItems = activity.adapter.getItems();

        if ((activity.selectedItems != null) && (activity.selectedItems.size() > 0)) {
            // Toggle codes: deselecting passes 2 to updateSavePrice and updateBuyCount, and
            // selecting passes 1. SelectAllClickListener uses the same codes and passes 0 when it
            // clears everything.
            if (activity.selectedItems.get(position).getIsSelected()) {
                activity.selectedItems.get(position).setIsSelected(false);
                activity.updateCheckAllState();
                // The row's price string is parsed and subtracted. For example, "12.5" takes 12.5
                // off the total. A string that cannot be parsed makes Double.valueOf throw
                // NumberFormatException.
                activity.addToTotalPrice(-Double.valueOf(activity.selectedItems.get(position).getShopPrice()));

                String shopPrice = activity.selectedItems.get(position).getShopPrice();
                String marketPrice = activity.selectedItems.get(position).getMarketPrice();

                activity.updateSavePrice(2, shopPrice, marketPrice);

                activity.updateBuyCount(2);
            } else {
                // The mirror of the branch above: the parsed price is added before the flag is
                // set, and check-all is re-evaluated.
                activity.addToTotalPrice(Double.valueOf(activity.selectedItems.get(position).getShopPrice()));
                activity.selectedItems.get(position).setIsSelected(true);
                activity.updateCheckAllState();

                String shopPrice = activity.selectedItems.get(position).getShopPrice();
                String marketPrice = activity.selectedItems.get(position).getMarketPrice();

                activity.updateSavePrice(1, shopPrice, marketPrice);

                activity.updateBuyCount(1);
            }
        }
        activity.adapter.notifyDataSetChanged();

    }

    @Override
    public void onTertiaryClick(View v, int position) {
        activity.selectedItems.get(position).getShopPrice();
        activity.selectedItems = activity.adapter.getItems();

        // Rows with a null or empty product uuid ignore the tap, so no detail page opens without
        // an id.
        if ((activity.selectedItems.get(position).getProductUuid() != null) && (activity.selectedItems.get(position).getProductUuid().length() > 0)) {
            Intent intent = new Intent(activity.context, DetailActivity.class);
            intent.putExtra("item_uid", activity.selectedItems.get(position).getProductUuid());
            activity.startActivity(intent);
        }
    }
}
