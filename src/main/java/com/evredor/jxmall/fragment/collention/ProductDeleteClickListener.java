/*
 * Collects the uuids of all selected adapter items into one comma-separated string and passes it
 * to the fragment's deleteItems. With nothing selected it shows a toast instead, and deleteItems
 * is not called.
 */
package com.evredor.jxmall.fragment.collention;

import android.view.View;

import com.evredor.sdk.DataCenter.Item.Model.ItemModel;
import com.evredor.sdk.util.ToastUtils;

class ProductDeleteClickListener implements View.OnClickListener {

    final CollectionProductFragment fragment;

    ProductDeleteClickListener(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StringBuffer deleteIds = new StringBuffer();
        // i only records whether an id has already been written, so commas go between ids:
        // selected uuids 7 and 9 yield "7,9".
        int i = 0;
        for (int j = 0; j < fragment.adapter.getItems().size(); j++) {
            ItemModel productsEntity = fragment.adapter.getItems().get(j);
            if (productsEntity.getIsSelected()) {
                if (i == 0) {
                    deleteIds.append("" + productsEntity.getUuid());
                    i++;
                } else {
                    deleteIds.append(",");
                    deleteIds.append("" + productsEntity.getUuid());
                }
            }
        }
        if (deleteIds != null && deleteIds.length() > 0) {
            fragment.deleteItems(deleteIds.toString());
        } else {
            ToastUtils.show(fragment.context, "请选中要删除商品");
        }
    }

}
