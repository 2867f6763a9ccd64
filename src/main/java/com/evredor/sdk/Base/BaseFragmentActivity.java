package com.evredor.sdk.Base;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.res.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: a loading overlay over the content frame, and EventBus
 * registration for screens that subscribe.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected FrameLayout contentLayout;
    protected View loadingView;
    /** QQ number of customer service, as the home page last reported it (shared by every screen). */
    public static String qq_customer_service;

    /**
     * Lays the loading layout over the content frame; isListView shows its cover view. Callable from any
     * thread (uploads call it from their worker): the view work runs on the UI thread.
     */
    public void showLoading(final boolean isListView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (contentLayout == null) {
                    contentLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
                }
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(BaseFragmentActivity.this).inflate(R.layout.loading, null);
                }
                loadingView.findViewById(R.id.cover).setVisibility(isListView ? View.VISIBLE : View.GONE);
                contentLayout.removeView(loadingView);
                contentLayout.addView(loadingView);
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (contentLayout != null) {
                    contentLayout.removeView(loadingView);
                }
            }
        });
    }

    public void initEventBus(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void destroyEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
