// Stand-in for the pull-to-refresh library's PtrClassicFrameLayout (com.chanven.lib.cptr), which no
// registry serves; the app only inflates and casts it, so it is the plain PtrFrameLayout.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
