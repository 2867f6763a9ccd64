/*
 * Opens the order list for a logged-in user and passes order type "4" as a string extra.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.order.MyOrderActivity;

class CommentPendingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    CommentPendingClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
            // This uses the same "order_type" key as the all-orders listener, which sends "0", so
            // only the number tells the two apart.
            intent.putExtra("order_type", String.valueOf(4));
            fragment.startActivity(intent);
        }
    }
}
