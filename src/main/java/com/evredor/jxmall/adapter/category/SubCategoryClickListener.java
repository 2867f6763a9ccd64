/*
 * Relays a click on a subcategory row to the SubCategoryAdapter's listener with the captured
 * position; the adapter only creates it while a listener is set.
 */
package com.evredor.jxmall.adapter.category;

import android.view.View;

class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    final int position;

    SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
