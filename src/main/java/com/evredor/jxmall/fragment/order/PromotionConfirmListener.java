/*
 * Confirm button of the promotion picker. It ends the selection, then, if a listener is set,
 * reports the chosen promotion with the fragment's type, section and position.
 */
package com.evredor.jxmall.fragment.order;

import android.view.View;

class PromotionConfirmListener implements View.OnClickListener {
    final OrderPromotionFragment fragment;

    PromotionConfirmListener(OrderPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.finishSelection();
        if (fragment.listener != null) {
            fragment.listener.onPromotionSelected(fragment.promotionType, fragment.selectedPromotion, fragment.section, fragment.position);
        }
    }
}
