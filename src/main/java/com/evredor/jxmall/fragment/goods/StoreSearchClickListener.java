/*
 * Opens StoreSearchActivity scoped to the current item's store, passing its name and UUID. Taps
 * before itemDetail is set are ignored.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.store.StoreSearchActivity;

class StoreSearchClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    StoreSearchClickListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	if(fragment.itemDetail != null) {
    		Intent intent = new Intent(fragment.getActivity(), StoreSearchActivity.class);
    		intent.putExtra("store_name", fragment.itemDetail.getStoreName());
    		intent.putExtra("store_id", fragment.itemDetail.getStoreUuid());
    		fragment.startActivity(intent);
    	}
    }
}
