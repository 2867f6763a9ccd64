/*
 * Opens the order list for a logged-in user and passes order type "0" as a string extra.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.order.MyOrderActivity;

class AllOrderClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AllOrderClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
            // The type goes in as a string, not an int; the sibling listeners send "1" to "4"
            // under the same key.
            intent.putExtra("order_type", String.valueOf(0));
            fragment.startActivity(intent);
        }
    }
}
