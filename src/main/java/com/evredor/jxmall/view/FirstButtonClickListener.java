/*
 * Click handler that forwards a tap to onItemDelete on the IncludeAfterChooseView listener, and
 * ignores the tap while no listener is set.
 */
package com.evredor.jxmall.view;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
    final IncludeAfterChooseView view;

    FirstButtonClickListener(IncludeAfterChooseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onItemDelete();
        }
    }
}
