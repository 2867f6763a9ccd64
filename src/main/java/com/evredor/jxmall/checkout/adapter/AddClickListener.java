/*
 * Forwards a tap on a product row's plus button to the adapter's action callback, passing the
 * row's positions, its count view and its checkbox state as read at tap time.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;

class AddClickListener implements View.OnClickListener{

    final ShopCartAdapter adapter;
    final int childPosition;
    final int groupPosition;
    final ShopCartAdapter.ProductHolder holder;


    AddClickListener(ShopCartAdapter shoppingCartAdapter,int groupPosition, int childPosition, ShopCartAdapter.ProductHolder shoppingCartHolder){
        adapter = shoppingCartAdapter;
        this.childPosition = childPosition;
        this.groupPosition = groupPosition;
        holder = shoppingCartHolder;

    }


    @Override
    public void onClick(View v) {
        // productActionListener must be set before any tap, since it is called without a null
        // check.
        adapter.productActionListener.onProductAdd(groupPosition, childPosition, holder.num, holder.checkBox.isChecked());
    }
}
