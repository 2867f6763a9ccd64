package com.evredor.jxmall.activity.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard (opened by a footer's note or coupon field) once the order list is
 * dragged.
 */
class OrderRecyclerListener extends RecyclerView.OnScrollListener {
    final OrderActivity activity;

    OrderRecyclerListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }
}
