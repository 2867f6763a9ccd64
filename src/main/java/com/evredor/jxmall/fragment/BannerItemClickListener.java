/*
 * Opens the goods list for a banner's brand. On click it reads the item's brand id. When the id is
 * non-empty, it starts GoodsListActivity with "brand_id" and "title" extras, using the context
 * held by the BannerBuilder.
 */
package com.evredor.jxmall.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evredor.jxmall.activity.goods.GoodsListActivity;
import com.evredor.jxmall.model.BannerItem;

class BannerItemClickListener implements View.OnClickListener {
    final BannerBuilder banner;
    final BannerItem item;

    BannerItemClickListener(BannerBuilder bannerBuilder, BannerItem item) {
        this.banner = bannerBuilder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String b_id = item.getBrandId();
        // TextUtils.isEmpty is true for both null and "", so items without a brand id ignore
        // clicks.
        if (!TextUtils.isEmpty(b_id)) {
            Intent intent = new Intent(banner.context, GoodsListActivity.class);
            intent.putExtra("brand_id", b_id);
            intent.putExtra("title", item.getTitle());
            banner.context.startActivity(intent);
        }
    }
}
