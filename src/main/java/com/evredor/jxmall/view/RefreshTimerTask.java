/*
 * Timer task that asks the ScrollViewTextView to redraw through postInvalidate, which may be
 * called off the UI thread, and then sets its redrawRequested flag.
 */
package com.evredor.jxmall.view;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final ScrollViewTextView view;

    RefreshTimerTask(ScrollViewTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.postInvalidate();
        view.redrawRequested = true;
    }
}
