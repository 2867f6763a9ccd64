/*
 * Holds a store list adapter and a row position and, when a store row is tapped, calls the
 * adapter's listener with the view and that position if a listener is set.
 */
package com.evredor.jxmall.a.adapters;

import android.view.View;

class StoreClickListener implements View.OnClickListener {

    final StoreListAdapter owner;
    final int position;

    StoreClickListener(StoreListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null) {
            owner.listener.onItemClick(v, position);
        }
    }
}
