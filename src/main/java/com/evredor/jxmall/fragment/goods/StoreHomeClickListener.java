/*
 * Handles the store home button. When DetailActivity's detailFrom is "1" it finishes the activity.
 * Otherwise it opens StoreHomeActivity for the item's store, but only once itemDetail has a
 * non-empty store UUID.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;

class StoreHomeClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    StoreHomeClickListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DetailActivity activity = (DetailActivity)fragment.getActivity();
        // Opened from the store page: going back returns to it
        if(activity.detailFrom != null && activity.detailFrom.equals("1")) {
    	    activity.finish();
        }
        else if(fragment.itemDetail != null && fragment.itemDetail.getStoreUuid() != null && fragment.itemDetail.getStoreUuid().length() > 0) {
        	Intent intent = new Intent(fragment.getActivity(), StoreHomeActivity.class);
        	intent.putExtra("store_id", fragment.itemDetail.getStoreUuid());
            fragment.startActivity(intent);
        }
    }
}
