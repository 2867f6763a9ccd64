/*
 * Sets the packaging answer on afterSaleModel to "1", shows goodPackagingImage and hides
 * badPackagingImage, the mirror of PackageGoodsNoListener, which sets "2".
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class PackageGoodsYesListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    PackageGoodsYesListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.afterSaleModel.setPackageGoodOrNot("1");
        activity.badPackagingImage.setVisibility(View.GONE);
        activity.goodPackagingImage.setVisibility(View.VISIBLE);
    }
}
