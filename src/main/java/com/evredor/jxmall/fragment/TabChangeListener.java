/*
 * Forwards each TabHost tab change to FragmentTabManager.switchTab, passing the tag, which is the
 * fragment class name.
 */
package com.evredor.jxmall.fragment;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final FragmentTabManager owner;

    TabChangeListener(FragmentTabManager manager) {
        this.owner = manager;
    }

    @Override
    public void onTabChanged(String tabId) {
        owner.switchTab(tabId);
    }
}
