package com.evredor.jxmall.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evredor.backend.MallBackend;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.EncryptUtil;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** What the account tests share: waiting for the backend, typing, following a started screen. */
final class Account {

    static final String MOBILE = "13800000001";
    static final String PASSWORD = "abc12345";

    static void waitUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get its answer in time");
    }

    static void signIn() throws Exception {
        UserApi.login(MOBILE, PASSWORD, new BusinessCallback() {
            public void onSuccess(MKBaseObject o) { }
            public void onCacheLoaded(MKBaseObject o) { }
            public void onFailure() { }
        });
        waitUntil(UserApi::isLoggedIn);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity started last, checked to be of that class, built and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String customer(String mobile, String field) {
        return MallBackend.str(MallBackend.find("users", "mobile", mobile), field);
    }

    /** Puts the seeded customer's password back after a test changed it. */
    static void restorePassword() {
        MallBackend.find("users", "mobile", MOBILE).addProperty("password", EncryptUtil.encryptPassword(PASSWORD));
    }
}
