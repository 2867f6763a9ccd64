/*
 * Sets the packaging answer on afterSaleModel to "2", shows badPackagingImage and hides
 * goodPackagingImage; PackageGoodsYesListener sets "1" and does the reverse.
 */
package com.evredor.jxmall.activity.aftersales;

import android.view.View;

class PackageGoodsNoListener implements View.OnClickListener {
    final SalesReturnServiceEditActivity activity;

    PackageGoodsNoListener(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.afterSaleModel.setPackageGoodOrNot("2");
        activity.badPackagingImage.setVisibility(View.VISIBLE);
        activity.goodPackagingImage.setVisibility(View.GONE);
    }
}
