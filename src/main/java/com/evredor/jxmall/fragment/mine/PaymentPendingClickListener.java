/*
 * Opens the order list for a logged-in user and passes order type "1" as a string extra.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.order.MyOrderActivity;

class PaymentPendingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    PaymentPendingClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
            // This is the same "order_type" key the other order listeners use; the all-orders
            // listener sends "0" and the others send "2" to "4".
            intent.putExtra("order_type", String.valueOf(1));
            fragment.startActivity(intent);
        }
    }
}
