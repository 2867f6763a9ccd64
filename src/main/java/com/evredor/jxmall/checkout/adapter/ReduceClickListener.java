/*
 * Forwards a tap on a product row's minus button to the adapter's action callback, passing the
 * row's positions, its count view and its checkbox state as read at tap time; no lower bound on
 * the count is checked here.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

class ReduceClickListener implements View.OnClickListener{

    final ShopCartAdapter adapter;
    final int groupPosition;
    final int childPosition;
    final ShopCartAdapter.ProductHolder holder;

    ReduceClickListener(ShopCartAdapter shoppingCartAdapter,int groupPosition, int childPosition, ShopCartAdapter.ProductHolder shoppingCartHolder){
        adapter = shoppingCartAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        holder = shoppingCartHolder;
    }


    @Override
    public void onClick(View v) {
        adapter.productActionListener.onProductReduce(groupPosition, childPosition, holder.num, holder.checkBox.isChecked());
    }
}
