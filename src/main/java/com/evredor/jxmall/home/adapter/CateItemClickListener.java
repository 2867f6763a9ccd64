/*
 * Forwards a click on one navigation cell to the owning CateAdapter's listener, passing the entry
 * captured when the cell was bound.
 */
package com.evredor.jxmall.home.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.evredor.sdk.DataCenter.Sales.Model.HomeDataNavigation;

class CateItemClickListener implements  OnClickListener{
    final HomeDataNavigation navigation;
    final CateAdapter adapter;
    CateItemClickListener(CateAdapter adapter, HomeDataNavigation navigation){
        this.adapter = adapter;
        this.navigation = navigation;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after binding still gets the click.
        if(adapter.listener != null)
            adapter.listener.onNavigationClick(view , navigation);
    }


}
