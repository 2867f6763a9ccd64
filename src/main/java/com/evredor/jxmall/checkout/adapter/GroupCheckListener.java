/*
 * Handles a tap on a store row's checkbox: the StoreGroup takes the box's new state, then the
 * adapter's check change callback gets the group position and that state; the products' flags are
 * not touched here.
 */
package com.evredor.jxmall.checkout.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.evredor.jxmall.model.StoreGroup;

class GroupCheckListener implements View.OnClickListener{

    final int groupPosition;
    final ShopCartAdapter adapter;
    final StoreGroup group;

    GroupCheckListener(ShopCartAdapter shoppingCartAdapter, StoreGroup shoppingCartGroup, int position){
        adapter = shoppingCartAdapter;
        group = shoppingCartGroup;
        groupPosition = position;
    }
    @Override
    public void onClick(View v) {
        group.setChecked(((CheckBox)v).isChecked());
        adapter.checkChangeListener.onGroupCheckChanged(groupPosition, ((CheckBox)v).isChecked());
    }
}
