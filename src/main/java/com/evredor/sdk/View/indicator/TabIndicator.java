package com.evredor.sdk.View.indicator;

/**
 * Tab selection callbacks of the indicator views.
 */
public class TabIndicator {

    public interface OnTabChangeListener {
        void onTabChange(int previousPosition, int position);
    }
}
