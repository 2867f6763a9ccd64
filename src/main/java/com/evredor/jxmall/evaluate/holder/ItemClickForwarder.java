/*
 * Passes photo taps from PublishImageAdapter on to the given holder's itemClickListener unchanged,
 * doing nothing when that listener is null.
 */
package com.evredor.jxmall.evaluate.holder;

import android.view.View;

import com.evredor.jxmall.photo.PublishImageAdapter;

class ItemClickForwarder implements PublishImageAdapter.PublishImageClickListener {
    final GoodsEvaluateHolder holder;
    ItemClickForwarder(GoodsEvaluateHolder goodsImageHolder) {
        this.holder = goodsImageHolder;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(view, position);
        }
    }
}
