// Stand-in for the widget library's HeaderScrollHelper (com.lzy.widget), which no registry serves;
// the app only implements its ScrollableContainer: the page that names its scrolling view.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
