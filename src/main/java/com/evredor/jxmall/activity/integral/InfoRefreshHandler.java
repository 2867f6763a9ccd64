/*
 * Starts a reload from the first page when the user pulls the list down in IntergralInfoActivity.
 */
package com.evredor.jxmall.activity.integral;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class InfoRefreshHandler extends PtrDefaultHandler {
    final IntergralInfoActivity activity;

    InfoRefreshHandler(IntergralInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Page 1 makes InfoDataCallback replace the rows instead of appending them;
        // loadIntegrals(true) also resets it.
        activity.pageNumber = 1;
        activity.loadIntegrals(true);
    }
}
