/*
 * Passes the select-all box's state, already toggled by the click, to fragment.setAllItemsChecked.
 */
package com.evredor.jxmall.fragment.shoppingcart;

import android.view.View;

/**
 * 功   能：「全选」CheckBox 点击事件
 */
class SelectAllClickListener implements View.OnClickListener {

    final CartFragment fragment;

    SelectAllClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setAllItemsChecked(fragment.allCheckBox.isChecked());
    }
}
