/*
 * Click handler that forwards a tap to onItemPreview on the IncludeAfterChooseView listener, and
 * ignores the tap while no listener is set.
 */
package com.evredor.jxmall.view;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
    final IncludeAfterChooseView view;

    SecondButtonClickListener(IncludeAfterChooseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onItemPreview();
        }
    }
}
