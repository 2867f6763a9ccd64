/*
 * Records the promotion tapped in the list on the fragment. Nothing is reported until the confirm
 * button reads selectedPromotion, and a later tap replaces an earlier one.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.adapter2.PromotionAdapter;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;

class PromotionSelectListener implements PromotionAdapter.OnPromotionSelectListener {
    final OrderPromotionFragment fragment;

    PromotionSelectListener(OrderPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPromotionSelected(PromotionModel promotion, int position) {
        fragment.selectedPromotion = promotion;
    }
}
