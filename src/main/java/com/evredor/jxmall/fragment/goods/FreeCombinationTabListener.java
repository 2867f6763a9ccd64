/*
 * Tab click handler that opens FreeCombinationActivity with the clicked tab's checkId and the
 * product UUID from DetailTopFragment's itemDetail.
 */
package com.evredor.jxmall.fragment.goods;

import android.content.Intent;

import com.evredor.jxmall.activity.goods.FreeCombinationActivity;
import com.evredor.sdk.UIKit.component.viewpagerindicator.TabPageIndicator;

class FreeCombinationTabListener implements TabPageIndicator.OnTabClickListener
{

    final DetailTopFragment fragment;

    FreeCombinationTabListener(DetailTopFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int checkId)
    {
        Intent intent = new Intent(fragment.getActivity(), FreeCombinationActivity.class);
        intent.putExtra("checkId", checkId);
        // itemDetail is dereferenced directly, so tabs must be clickable only after the detail is
        // bound.
        intent.putExtra("item_uid", fragment.itemDetail.getProductUuid());
        fragment.startActivity(intent);
    }
}
