/*
 * Opens the product list for a tapped brand: the click position indexes fragment.brands, which is
 * the same list handed to the brand adapter, and that brand's name goes to ProductListActivity as
 * the brand_name extra.
 */
package com.evredor.jxmall.fragment.categorise;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.evredor.jxmall.adapter.category.BrandAdapter;

class BrandItemClickListener implements BrandAdapter.OnBrandClickListener {

    final CateFragment fragment;

    BrandItemClickListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.context, ProductListActivity.class);
        intent.putExtra("brand_name", fragment.brands.get(position).getBrandName());
        fragment.startActivity(intent);
    }
}
