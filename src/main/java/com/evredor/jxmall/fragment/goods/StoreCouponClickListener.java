/*
 * Opens StoreCouponActivity for the current item's store once itemDetail is loaded, passing its
 * UUID as "store_id".
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.store.StoreCouponActivity;

class StoreCouponClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    StoreCouponClickListener(DetailTopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.itemDetail != null) {
            Intent intent = new Intent(fragment.getActivity(), StoreCouponActivity.class);
            intent.putExtra("store_id", fragment.itemDetail.getStoreUuid());
            // Request code 100 identifies this launch when a result comes back to the fragment's
            // onActivityResult.
            fragment.startActivityForResult(intent, 100);
        }
    }
}
