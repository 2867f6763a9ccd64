package com.evredor.jxmall.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evredor.backend.CartState;
import com.evredor.jxmall.TestBackend;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** What the order and review tests share: the backend with u1 signed in, waiting, reading, following screens. */
final class Orders {

    /** Starts the backend, signs the seeded customer in and empties the customer's cart and orders. */
    static void ready() throws Exception {
        TestBackend.url();
        if (!UserApi.isLoggedIn()) {
            UserApi.login("13800000001", "abc12345", new BusinessCallback() {
                public void onSuccess(MKBaseObject o) { }
                public void onCacheLoaded(MKBaseObject o) { }
                public void onFailure() { }
            });
            waitUntil(UserApi::isLoggedIn);
        }
        if (UserApi.getUserInfoModel() == null) {
            // the account summary the mine page loads (the review screen reads the customer from it)
            UserApi.fetchCustomerCenter(new BusinessCallback() {
                public void onSuccess(MKBaseObject o) { }
                public void onCacheLoaded(MKBaseObject o) { }
                public void onFailure() { }
            });
            waitUntil(() -> UserApi.getUserInfoModel() != null);
        }
        CartState.reset();
    }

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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the given one started last: checks its class and starts it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
