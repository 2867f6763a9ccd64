/*
 * Opens the consignee address manager from the profile screen in its management mode rather than a
 * selection mode.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.address.ConsigneeManagerActivity;

class ConsigneeClickListener implements View.OnClickListener{
    final MineInfoActivity activity;

    ConsigneeClickListener(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ConsigneeManagerActivity.class);
        // The extra selects management behaviour in the target activity; other entry types are
        // defined there.
        intent.putExtra("enter_type", ConsigneeManagerActivity.ENTER_TYPE_MANAGE);
        activity.startActivity(intent);
    }
}
