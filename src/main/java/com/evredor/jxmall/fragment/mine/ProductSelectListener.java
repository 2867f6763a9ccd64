/*
 * Opens the product detail screen when the adapter reports a tapped product item, passing the
 * product's uid as "item_uid".
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;

import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.invoice.MineAdapter;
import com.evredor.sdk.dataprovider.model.ProductInfo;

class ProductSelectListener implements MineAdapter.MineItemClickListener{
    final MineFragment fragment;

    ProductSelectListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onItemClick(ProductInfo productInfo) {
        // The login check runs first, so a logged-out user is sent to login even when productInfo
        // is null; a null product opens nothing.
        if (fragment.checkLogin() && productInfo != null) {
            Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
            intent.putExtra("item_uid", productInfo.getUid());
            fragment.startActivity(intent);
        }
    }
}
