/*
 * Holds a category adapter and a row position and, on a tap, passes the view and that position to
 * the adapter's current listener.
 */
package com.evredor.jxmall.a.adapters;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {

    final CategoryAdapter owner;
    final int position;

    CategoryItemClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(v, position);
    }
}
