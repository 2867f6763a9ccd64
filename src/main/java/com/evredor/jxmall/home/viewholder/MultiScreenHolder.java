/*
 * Looks up a TMMultiScreenView and a TMMultiScreenViewScroller by id once, when the holder is
 * created. It exposes them through getters only, with no setters, so binding code configures the
 * same two views for this row every time.
 */
package com.evredor.jxmall.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenViewScroller;

public class MultiScreenHolder extends RecyclerView.ViewHolder {
    private TMMultiScreenView scrollView;
    private TMMultiScreenViewScroller scrollController;

    public MultiScreenHolder(View itemView) {
        super(itemView);
        scrollView = (TMMultiScreenView)itemView.findViewById(R.id.scroll_view);
        scrollController = (TMMultiScreenViewScroller)itemView.findViewById(R.id.scroll_controller);
    }

    public TMMultiScreenView getScrollView() {
        return scrollView;
    }

    public TMMultiScreenViewScroller getScrollController() {
        return scrollController;
    }

}
