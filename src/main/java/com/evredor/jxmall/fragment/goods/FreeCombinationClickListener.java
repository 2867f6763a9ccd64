/*
 * Opens FreeCombinationActivity for the product shown in DetailTopFragment.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.FreeCombinationActivity;

class FreeCombinationClickListener implements View.OnClickListener {
    final DetailTopFragment fragment;

    FreeCombinationClickListener(DetailTopFragment fragment) {
        super();
    	this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), FreeCombinationActivity.class);
        // itemDetail is read with no null check, so the detail must be bound before a click
        // reaches here.
        intent.putExtra("item_uid", fragment.itemDetail.getProductUuid());
        fragment.startActivity(intent);
    }
}
