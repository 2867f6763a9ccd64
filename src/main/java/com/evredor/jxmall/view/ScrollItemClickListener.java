/*
 * Click handler that passes the link of the ScrollViewTextView item at currentIndex to
 * itemClickListener.onTextClick. The call is skipped when the listener or the items list is null,
 * or when currentIndex is past the end.
 */
package com.evredor.jxmall.view;

import android.view.View;

class ScrollItemClickListener implements View.OnClickListener {
    final ScrollViewTextView view;

    ScrollItemClickListener(ScrollViewTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.itemClickListener != null && view.items != null && view.items.size() > view.currentIndex) {
            view.itemClickListener.onTextClick(view.items.get(view.currentIndex).getLink());
        }
    }
}
