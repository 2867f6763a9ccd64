/*
 * Applies the check-all box to the combination rows. Row 0 is never toggled, because it is the
 * main product. Checking selects every other row and adds the price, savings and count of each row
 * that was not already selected. Unchecking deselects them all, resets the total to row 0's price
 * and clears the savings and count with code 0.
 */
package com.evredor.jxmall.activity.goods;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final FreeCombinationActivity activity;

    SelectAllClickListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedItems = activity.adapter.getItems();

        if (activity.allCheckBox.isChecked()) {
            // Only rows that were unselected are added, so nothing is counted twice. For example,
            // with row 1 (10) already selected and row 2 (20) not, only 20 is added.
            for(int i = 1; i < activity.selectedItems.size(); i++) {
                if (!activity.selectedItems.get(i).getIsSelected()) {
                    activity.addToTotalPrice(Double.valueOf(activity.selectedItems.get(i).getShopPrice()));
                    String shopPrice = activity.selectedItems.get(i).getShopPrice();
                    String marketPrice = activity.selectedItems.get(i).getMarketPrice();

                    activity.updateSavePrice(1, shopPrice, marketPrice);
                    activity.updateBuyCount(1);
                }
                activity.selectedItems.get(i).setIsSelected(activity.allCheckBox.isChecked());
            }
        } else {
            for(int i = 1; i < activity.selectedItems.size(); i++) {
                activity.selectedItems.get(i).setIsSelected(activity.allCheckBox.isChecked());
            }

            // Row 0's price is the base total when only the main product remains.
            activity.totalPriceText.setText("￥" + activity.selectedItems.get(0).getShopPrice());
            activity.updateSavePrice(0, "", "");
            activity.updateBuyCount(0);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
