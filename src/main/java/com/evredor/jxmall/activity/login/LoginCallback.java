/*
 * Handles the login request's result for LoginActivity, and each path hides the loading indicator
 * first. On success it refreshes the cart badge, posts an event naming the screen to return to,
 * and closes the login screen.
 */
package com.evredor.jxmall.activity.login;

import android.text.TextUtils;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.fragment.home.HomeFragment;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class LoginCallback implements BusinessCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();

        BadgeUtils.updateCartCount(activity, response.getCartCount());

        // An empty or null loginContext falls back to the home fragment's name, so the posted
        // event always carries a target.
        if (!TextUtils.isEmpty(activity.loginContext)) {
            EventBus.getDefault().post(new KeyValue(activity.loginContext));
        } else {
            EventBus.getDefault().post(new KeyValue(HomeFragment.fragmentName));
        }

        activity.finish();
    }

    /**
     * The cached-response and failure paths leave the login screen open and only show a toast.
     */
    @Override
    public void onCacheLoaded(MKBaseObject responseCache) {
        activity.hideLoading();
        ToastUtils.show(activity, responseCache.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
