/*
 * Launch screen that shows its layout and, after 2000 ms, runs StartRunnable on the main thread.
 * The Handler and the task are kept in fields so onDestroy can remove the pending run. autoLogin
 * calls UserApi.verifySign with a StartCallback that holds this activity.
 */
package com.evredor.jxmall.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.User.UserApi;

/**
 * APP启动页
 */
public class StartActivity extends FragmentActivity {

    /**
     * A public static key name, readable by other classes without an instance.
     */
    public static String needWelcomeKey = "isNeedWelcome";
    private Handler handler;
    private StartRunnable task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        scheduleWelcome();
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
       UserApi.verifySign(StartActivity.this, new StartCallback(this));
    }

    public void scheduleWelcome() {
        // Created in onCreate on the main thread, so the Handler uses the main looper and
        // StartRunnable runs where views may be touched.
        handler = new Handler();
        task = new StartRunnable(this);
        // The task runs once, 2000 ms after being posted, unless onDestroy removes it first.
        handler.postDelayed(task, 2000);
    }

    /** Leaving the start screen before the delay ends keeps the welcome screen from opening. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(task);
        super.onDestroy();
    }



}
