package com.evredor.jxmall.a.clicks;

import android.view.View;

import com.evredor.jxmall.utils.CountdownItem;
import com.evredor.jxmall.utils.CountdownTimer;

/**
 * Routes timer callbacks for one row, fixed by position and item at construction.
 */
class ItemActionListener implements CountdownTimer.CountdownCallback {

    final ShowcaseAdapter owner;
    final int position;
    final CountdownItem data;

    ItemActionListener(ShowcaseAdapter owner, int position, CountdownItem data) {
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onItemLongClick(View itemView, long seconds) {
        // Forwards the timer's seconds alongside the item's own remainingTime.
        owner.updateCountdownText(position, itemView, seconds, data.remainingTime);
    }

    @Override
    public void onItemClick(View itemView) {
        owner.showEnded(position, itemView);
    }
}
