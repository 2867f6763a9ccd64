/*
 * Opens the flash-sale screen for a tapped promotion row. SpecialFragment installs this listener
 * on its adapter. The listener reads the promotion list that SalesCallback stored there and passes
 * the chosen entry's uuid and name to SpecialFlashSaleActivity.
 */
package com.evredor.jxmall.fragment.special;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.a.clicks.SalesBannerAdapter;
import com.evredor.jxmall.activity.special.SpecialFlashSaleActivity;
import com.evredor.sdk.DataCenter.Sales.Model.PlatformSalesModel;

import java.util.List;

class FlashSaleClickListener implements SalesBannerAdapter.OnItemClickListener {
    final SpecialFragment fragment;

    FlashSaleClickListener(SpecialFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's platform-sales list, so it must lie in 0..size-1;
        // list.get throws otherwise.
        List<PlatformSalesModel> list = fragment.adapter.getPlatformSales();
        Intent intent = new Intent(fragment.getActivity(), SpecialFlashSaleActivity.class);
        intent.putExtra("huodong_id", list.get(position).getUuid());
        intent.putExtra("key_title", list.get(position).getPromotionName());
        fragment.startActivity(intent);
    }
}
