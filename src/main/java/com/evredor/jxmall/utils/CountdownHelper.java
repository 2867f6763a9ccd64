package com.evredor.jxmall.utils;

import android.view.View;

/**
 * Callback of a row countdown run by CountdownListener.
 */
public class CountdownHelper {

    public interface CountdownCallback {
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }
}
