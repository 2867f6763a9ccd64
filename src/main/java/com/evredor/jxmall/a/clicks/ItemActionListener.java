/*
 * Connects the countdown callbacks for one showcase row to the ShowcaseAdapter that created it,
 * keeping the row position and its countdown item. Each tick passes the row view, the seconds
 * value and the item's remainingTime to updateCountdownText. When the countdown finishes,
 * showEnded is called for the same position.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

import com.evredor.jxmall.utils.CountdownHelper;
import com.evredor.jxmall.utils.CountdownItem;

class ItemActionListener implements CountdownHelper.CountdownCallback {

    final ShowcaseAdapter owner;
    final int position;
    final CountdownItem data;

    ItemActionListener(ShowcaseAdapter owner, int position, CountdownItem data) {
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onTick(View itemView, long seconds) {
        owner.updateCountdownText(position, itemView, seconds, data.remainingTime);
    }

    @Override
    public void onFinish(View itemView) {
        owner.showEnded(position, itemView);
    }
}
