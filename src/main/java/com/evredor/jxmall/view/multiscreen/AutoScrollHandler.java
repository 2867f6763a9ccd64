/*
 * Runs the auto-scroll step of a TMMultiScreenView: message 0 moves to the next page when the view
 * is idle, auto-scroll is on and it has more than one page; otherwise it reposts message 0 after
 * autoScrollDelay.
 */
package com.evredor.jxmall.view.multiscreen;

import android.os.Handler;
import android.os.Message;

/**
 * 处理“TMMultiScreenView”页面的自动滚动
 *
 */
class AutoScrollHandler extends Handler{
    final TMMultiScreenView view;
    AutoScrollHandler(TMMultiScreenView view){
        this.view = view;
    }

    /**
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        //自动滚动任务
        case 0:
            //页面不处于手动滚动或者滚动过程中，自动滚动开启，并保证页面数量大于1
            if (view.scrollState != PageEffect.SCROLL_STATE_DRAGGING
            		&& view.scroller.isFinished()
            		&& view.autoScrollEnabled && view.getChildCount() > 1) {
            	view.scrollToNextPage();
            } else { //摒弃，重新调度自动滚动任务
            	// Removing first leaves at most one retry queued from here, so repeated misses do
            	// not pile up delayed messages.
            	view.autoScrollHandler.removeMessages(0);
            	view.autoScrollHandler.sendEmptyMessageDelayed(0, view.autoScrollDelay);
            }
            break;
        default:
            break;
        }
    }

}
