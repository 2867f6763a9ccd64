package com.evredor.jxmall.stores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the store tests share: waiting for the backend's answer, signing in, following the screens. */
final class Stores {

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

    /** Signs the seeded customer in through the SDK, as LoginActivity does. */
    static void signIn() throws Exception {
        UserApi.login("13800000001", "abc12345", new BusinessCallback() {
            public void onSuccess(MKBaseObject o) { }
            public void onCacheLoaded(MKBaseObject o) { }
            public void onFailure() { }
        });
        waitUntil(UserApi::isLoggedIn);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The screen the given one started last: checks its class and starts it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The store's home page as the app opens it (extra store_id), once the store has arrived. */
    static StoreHomeActivity openStore(String storeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", storeId);
        final StoreHomeActivity home = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        waitUntil(() -> !text(home, R.id.tv_store_name).isEmpty());
        return home;
    }

    /** The list's rows, once it shows n of them (laid out as the screen lays them out). */
    static RecyclerView rows(Activity screen, int id, int n) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.getAdapter() != null && list.getChildCount() == n;
        });
        return list;
    }
}
