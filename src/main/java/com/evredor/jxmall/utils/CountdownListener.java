/*
 * One shared registry maps each row view to its running CountDownTimer. start cancels any timer
 * the view already has, so a rebound row never runs two countdowns at once. Ticks and the finish
 * are passed to the callback together with the view.
 */
package com.evredor.jxmall.utils;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 限时特卖倒计时：每个列表项视图一个计时器，重新绑定同一视图时取消旧的计时器。
 */
public class CountdownListener {

    private static CountdownListener instance;

    private final Map<View, CountDownTimer> timers = new WeakHashMap<>();

    /**
     * Created on first call, with no locking around the check.
     */
    public static CountdownListener getInstance() {
        if (instance == null) {
            instance = new CountdownListener();
        }
        return instance;
    }

    public void start(View view, long millisLeft, int interval, CountdownHelper.CountdownCallback callback) {
        cancel(view);
        // interval is in seconds: 1 gives a tick every 1000 ms.
        ViewTimer timer = new ViewTimer(view, millisLeft, interval * 1000L, callback);
        timers.put(view, timer);
        timer.start();
    }

    public void cancel(View view) {
        CountDownTimer timer = timers.remove(view);
        if (timer != null) {
            timer.cancel();
        }
    }

    final class ViewTimer extends CountDownTimer {
        final View view;
        final CountdownHelper.CountdownCallback callback;

        ViewTimer(View view, long millisLeft, long intervalMillis, CountdownHelper.CountdownCallback callback) {
            super(millisLeft, intervalMillis);
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            callback.onTick(view, millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Removes the entry before calling back, so a callback that starts a new countdown on
            // the same view keeps its new timer registered.
            timers.remove(view);
            callback.onFinish(view);
        }
    }
}
