/*
 * Opens the after-sale and refund screen when its view is tapped, but only if MineFragment
 * confirms a user is logged in.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.aftersales.AfterSaleAndRefundActivity;

class AfterSalesClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AfterSalesClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        // When checkLogin returns false it has already opened the login screen, so nothing more
        // happens here.
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), AfterSaleAndRefundActivity.class);
            fragment.startActivity(intent);
        }
    }
}
