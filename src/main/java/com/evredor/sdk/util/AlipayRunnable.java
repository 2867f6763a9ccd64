package com.evredor.sdk.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Runs one Alipay payment and hands the raw result to the handler as message 1. No Alipay client
 * is part of this build, so every payment answers unpaid (status 4000).
 */
class AlipayRunnable implements Runnable {

    static final String UNPAID_RESULT = "resultStatus={4000};memo={};result={}";

    final Activity activity;
    final String orderInfo;
    final Handler handler;

    AlipayRunnable(Activity activity, String orderInfo, Handler handler) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = Message.obtain(handler, 1, UNPAID_RESULT);
        handler.sendMessage(msg);
    }
}
