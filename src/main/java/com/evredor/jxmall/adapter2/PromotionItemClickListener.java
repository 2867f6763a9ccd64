/*
 * Forwards a click anywhere on a promotion row to PromotionAdapter.selectPromotion, using the
 * position captured at bind time.
 */
package com.evredor.jxmall.adapter2;

import android.view.View;

class PromotionItemClickListener implements View.OnClickListener {
    final PromotionAdapter adapter;
    final int position;

    PromotionItemClickListener(PromotionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectPromotion(this.position);
    }
}
