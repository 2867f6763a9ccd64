/*
 * Forwards the frame's load-more event to IntergralInfoActivity.
 */
package com.evredor.jxmall.activity.integral;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class InfoLoadMoreListener implements OnLoadMoreListener {
    final IntergralInfoActivity activity;

    InfoLoadMoreListener(IntergralInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // false keeps pageNumber as InfoDataCallback left it, so this requests the next page and
        // the result is appended.
        activity.loadIntegrals(false);
    }
}
