/*
 * Detects when the list rests exactly at its top or bottom edge, and on each edge toggles
 * focusability, requests focus and updates the shared atBottom flag. The bottom test relies on
 * listHeight having been set by HeightMeasureListener.
 */
package com.evredor.sdk.View;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ScrollEdgeListener implements AbsListView.OnScrollListener {
    final NoScrollListView listView;

    ScrollEdgeListener(NoScrollListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // This is the top edge only when the first item is visible and its top is flush with the
        // list, so a partly scrolled first row does not count.
        if (first == 0) {
            View child = listView.getChildAt(0);
            if (child != null && child.getTop() == 0) {
                Log.d("ListView", "<----滚动到顶部----->");
                listView.setFocusable(false);
                listView.requestFocus();
                listView.atBottom = false;
            }
        } else if ((first + visible) == total) {
            View child = listView.getChildAt(listView.getChildCount() - 1);
            if (child != null && child.getBottom() == listView.listHeight) {
                Log.d("ListView", "#####滚动到底部######");
                listView.setFocusable(true);
                listView.requestFocus();
                listView.atBottom = true;
            }
        }
    }
}
