/*
 * Routes CountdownHelper callbacks for one platform-sale row back to the adapter, with the row
 * position and countdown item fixed when the row is bound. Each tick redraws the remaining time
 * using the item's interval, and finishing marks the row ended.
 */
package com.evredor.jxmall.a.clicks;

import android.view.View;

import com.evredor.jxmall.utils.CountdownHelper;
import com.evredor.jxmall.utils.CountdownItem;

class CountdownCallbackImpl implements CountdownHelper.CountdownCallback {

    CountdownCallbackImpl(SalesBannerAdapter adapter, int pos, CountdownItem countdownItem) {
        this.adapter = adapter;
        this.position = pos;
        this.countdownItem = countdownItem;
    }

    final SalesBannerAdapter adapter;
    final CountdownItem countdownItem;
    final int position;

    @Override
    public void onTick(View itemView, long millisUntilFinished) {
        adapter.updateCountdownText(position, itemView, millisUntilFinished, countdownItem.interval);
    }

    @Override
    public void onFinish(View itemView) {
        adapter.showEnded(position, itemView);
    }
}
