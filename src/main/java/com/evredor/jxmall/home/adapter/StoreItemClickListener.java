/*
 * Carries one StoreWindow captured at bind time and, on click, hands it and the tapped view to the
 * StoreAdapter's listener.
 */
package com.evredor.jxmall.home.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.evredor.sdk.DataCenter.StoreWindow;

class StoreItemClickListener implements  OnClickListener{
    final StoreWindow window;
    final StoreAdapter adapter;
    StoreItemClickListener(StoreAdapter adapter, StoreWindow window){
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        // Reads the listener at click time; with none set, the click is dropped.
        if(adapter.listener != null)
            adapter.listener.onStoreClick(view , window);
    }


}
