/*
 * Toggles edit mode on the visible favorites list and swaps the header between the normal title
 * row and the edit title.
 */
package com.evredor.jxmall.activity.collect;

import android.view.View;

class EditToggleListener implements View.OnClickListener {
    final CollectionShopActivity activity;

    EditToggleListener(CollectionShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The value is passed before it is flipped: editing starts true, so the first click sends
        // true and the second sends false.
        activity.refreshFragmentEdit(activity.editing);

        if(activity.editing){
            activity.editToggleText.setText("完成");
            activity.editTitleText.setVisibility(View.VISIBLE);
            activity.titleLayout.setVisibility(View.GONE);

            // The label text, edit title and title row visibility change together with the flag,
            // so the header always matches the next action.
            activity.editing = false;
        }else{
            activity.editToggleText.setText("编辑");
            activity.editTitleText.setVisibility(View.GONE);
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.editing = true;
        }
    }
}
