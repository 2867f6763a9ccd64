/*
 * Copies the select-all checkbox state onto every item in the fragment's items list, then rebinds
 * and redraws the adapter. Unchecking therefore also clears selections made one by one.
 */
package com.evredor.jxmall.fragment.collention;

import android.widget.CompoundButton;

class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    final CollectionProductFragment fragment;

    SelectAllListener(CollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < fragment.items.size(); i++) {
            fragment.items.get(i).setIsSelected(isChecked);

        }
        fragment.adapter.setItems(fragment.items);
        fragment.adapter.notifyDataSetChanged();
    }
}
