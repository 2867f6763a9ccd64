/*
 * When a category is tapped, marks it as selected, redraws the category list and reloads the
 * products for that category.
 */
package com.evredor.jxmall.fragment.store;

import android.view.View;

import com.evredor.jxmall.a.adapters.CategoryAdapter;
import com.evredor.sdk.util.Logger;

class StoreCategoryItemClickListener implements CategoryAdapter.CategoryListener {
    final StoreCategoriesFragment fragment;

    StoreCategoryItemClickListener(StoreCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.info(fragment.categories[position].getCategoryName());
        fragment.categoryAdapter.setSelectedIndex(position);
        fragment.categoryAdapter.notifyDataSetChanged();

        // The filter must change before loadProducts(true), so the refresh request carries the
        // tapped category's uuid.
        fragment.filter.setCategoryUuid(fragment.categories[position].getUuid());
        // 查询商品
        fragment.loadProducts(true);
    }
}
