/*
 * Lets SearchActivity refresh its history views by message. Code 0 calls updateHistoryVisibility,
 * and every other code is ignored.
 */
package com.evredor.jxmall.activity.goods;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.updateHistoryVisibility();
                return;
        }
    }
}
