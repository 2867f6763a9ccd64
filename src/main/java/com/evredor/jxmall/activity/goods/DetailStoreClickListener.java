/*
 * Handles a tap on the store entry of a product detail page. Taps are ignored until the item has
 * loaded. When detailFrom is "1", the detail page just finishes. Otherwise StoreHomeActivity opens
 * for the item's store.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.store.StoreHomeActivity;

class DetailStoreClickListener implements View.OnClickListener {
    final DetailActivity detailActivity;

    DetailStoreClickListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        if ((detailActivity.item == null))
            return;

        // Finishing drops back to the previous activity instead of pushing a new store page on
        // top.
        if ((detailActivity.detailFrom != null) && (detailActivity.detailFrom.equals("1")))
            detailActivity.finish();
        else {
            // Items without a store uuid ignore the tap.
            if ((detailActivity.item.getStoreUuid() != null) && (detailActivity.item.getStoreUuid().length() > 0)) {
                Intent intent = new Intent(detailActivity, StoreHomeActivity.class);
                intent.putExtra("store_id", detailActivity.item.getStoreUuid());
                detailActivity.startActivity(intent);
            }
        }
    }
}
