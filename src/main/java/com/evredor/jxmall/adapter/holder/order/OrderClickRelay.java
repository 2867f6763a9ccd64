package com.evredor.jxmall.adapter.holder.order;

import android.view.View;

import com.evredor.jxmall.adapter2.DetailListAdapter;

// Forwards item clicks from the detail adapter to the holder's listener.
class OrderClickRelay implements DetailListAdapter.OnItemClickListener {

    final OrderViewHolder holder;

    OrderClickRelay(OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The listener is looked up on each click, so later changes apply. Clicks are dropped
        // while the holder has none.
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(v, position);
        }
    }
}
