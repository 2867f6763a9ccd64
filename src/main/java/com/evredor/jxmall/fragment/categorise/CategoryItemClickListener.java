/*
 * Opens the product list for a tapped sub-category. It reads subCateModels as last set by the
 * left-list click, so position must index that array. The uuid goes as category_id and the name as
 * product_category_name.
 */
package com.evredor.jxmall.fragment.categorise;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.evredor.jxmall.adapter.category.SubCategoryAdapter;

class CategoryItemClickListener implements SubCategoryAdapter.OnSubCategoryClickListener {

    final CateFragment fragment;

    CategoryItemClickListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.context, ProductListActivity.class);
        String name = fragment.subCateModels[position].getCategoryName();
        intent.putExtra("category_id", fragment.subCateModels[position].getUuid());
        intent.putExtra("product_category_name", name);
        fragment.startActivity(intent);
    }
}
