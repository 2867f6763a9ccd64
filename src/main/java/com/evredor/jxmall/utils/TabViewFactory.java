package com.evredor.jxmall.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Empty tab content for FragmentTabManager: the tabs' screens are fragments in their own container.
 */
public class TabViewFactory implements TabHost.TabContentFactory {

    private final Context context;

    public TabViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
