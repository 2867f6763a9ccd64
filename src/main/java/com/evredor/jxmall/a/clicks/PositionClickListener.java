/*
 * Holds a showcase row position and, when the row is tapped, passes the view and that position to
 * the adapter's clickListener; it does nothing if no listener is set.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

    final ShowcaseAdapter owner;
    final int position;

    PositionClickListener(ShowcaseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.clickListener != null) {
            owner.clickListener.onItemClick(v, position);
        }
    }
}
