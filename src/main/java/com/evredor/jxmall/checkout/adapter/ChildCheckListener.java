/*
 * Reacts to a tap on a product row's checkbox by storing the box's new state on the CartProduct.
 * It then reports that state, with the row's group and child positions, through the adapter's
 * check change callback.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.evredor.jxmall.model.CartProduct;

class ChildCheckListener implements View.OnClickListener{

    final ShopCartAdapter adapter;
    final CartProduct product;
    final int groupPosition;
    final int childPosition;
    final ShopCartAdapter.ProductHolder holder;

    ChildCheckListener(ShopCartAdapter shoppingCartAdapter,CartProduct shoppingCartProduct, ShopCartAdapter.ProductHolder shoppingCartHolder, int position, int cPosition){
        adapter = shoppingCartAdapter;
        product = shoppingCartProduct;
        holder = shoppingCartHolder;
        groupPosition = position;
        childPosition = cPosition;
    }

    @Override
    public void onClick(View v) {
        // The model is updated before the callback runs, so the callback already sees the new
        // flag.
        product.setChecked(((CheckBox)v).isChecked());
        holder.checkBox.setChecked(((CheckBox)v).isChecked());
        adapter.checkChangeListener.onChildCheckChanged(groupPosition, childPosition, ((CheckBox)v).isChecked());
    }
}
