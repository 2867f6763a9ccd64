/*
 * Stores the list view's laid-out height in its listHeight field on the first global layout pass,
 * then unregisters itself so this happens only once.
 */
package com.evredor.sdk.View;

import android.os.Build;
import android.view.ViewTreeObserver;

class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NoScrollListView listView;

    HeightMeasureListener(NoScrollListView listView) {
        this.listView = listView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        listView.listHeight = listView.getHeight();
        // The non-deprecated removal method exists only above Jelly Bean, so older platforms use
        // the deprecated spelling.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
