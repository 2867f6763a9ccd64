/*
 * Forwards StoreAdapter store clicks to the listener a StoreListViewHolder holds at click time. A
 * listener set later still receives them, and when none is set the click is dropped.
 */
package com.evredor.jxmall.a.q.home;

import android.view.View;

import com.evredor.jxmall.home.adapter.StoreAdapter;
import com.evredor.sdk.DataCenter.StoreWindow;

class StoreClickForwarder implements StoreAdapter.StoreClickListener
{
    final StoreListViewHolder host;

    StoreClickForwarder(StoreListViewHolder host)
    {
        this.host = host;
    }

    @Override
    public void onStoreClick(View view, StoreWindow store)
    {
        if (host.listener != null)
        {
            host.listener.onStoreClick(view, store);
        }
    }
}
