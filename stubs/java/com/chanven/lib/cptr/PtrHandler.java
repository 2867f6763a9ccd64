// Stand-in for the pull-to-refresh library's PtrHandler (com.chanven.lib.cptr), which no registry
// serves; written from this app's callers: asked whether a pull may start, told when a refresh begins.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
