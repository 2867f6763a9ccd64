/*
 * Handles row taps from the combination preview list by starting FreeCombinationActivity.
 */
package com.evredor.jxmall.fragment.combination;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.FreeCombinationActivity;
import com.evredor.jxmall.adapter.detail.ComboPreviewAdapter;

class FreeDomItemClickListener implements ComboPreviewAdapter.ComboItemClickListener {
    final FreeDomCombinationFragment fragment;

    FreeDomItemClickListener(FreeDomCombinationFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(fragment.getActivity(), FreeCombinationActivity.class);
        intent.putExtra("item_uid", fragment.itemUid);
        intent.putExtra("checkId", fragment.checkedId);
        fragment.startActivity(intent);
    }
}
