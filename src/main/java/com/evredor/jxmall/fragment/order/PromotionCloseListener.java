/*
 * Close button of the promotion picker, which ends the selection without notifying the fragment's
 * listener of any choice.
 */
package com.evredor.jxmall.fragment.order;

import android.view.View;

class PromotionCloseListener implements View.OnClickListener {
    final OrderPromotionFragment fragment;

    PromotionCloseListener(OrderPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.finishSelection();
    }
}
