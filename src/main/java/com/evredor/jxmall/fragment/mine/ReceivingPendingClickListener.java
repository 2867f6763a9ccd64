/*
 * Opens the order list for a logged-in user and passes order type "3" as a string extra.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.order.MyOrderActivity;

class ReceivingPendingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    ReceivingPendingClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
            // This uses the same "order_type" key as the other order listeners, which send "0",
            // "1", "2" and "4".
            intent.putExtra("order_type", String.valueOf(3));
            fragment.startActivity(intent);
        }
    }
}
