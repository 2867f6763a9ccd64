package com.evredor.jxmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.NetworkClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * What the app's tests share (waiting, signing in, following screens): each test class starts from the
 * backend's seed, and each test ends only once the app has handled the answers of all it asked, so no
 * answer or picture of one test reaches the next; the screens a test leaves open then stop listening for events.
 */
public abstract class AppTest {

    @BeforeClass
    public static void seeded() {
        TestBackend.reset();
    }

    @After
    public void settled() throws Exception {
        settle();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().stop();       // pictures still loading are dropped, not shown in the next test
        }
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (where the backend's answers arrive) until done holds; generous, as CI may be slow. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get its answer in time");
    }

    /** Waits until every request the app has sent is answered and its answer handled. */
    public static void settle() throws Exception {
        RequestQueue queue = NetworkClient.getInstance().getRequestQueue();
        waitUntil(() -> {
            int[] open = {0};
            queue.cancelAll(request -> {     // cancels none: counts the requests not yet finished
                open[0]++;
                return false;
            });
            return open[0] == 0;
        });
    }

    /** Signs the seeded customer (u1) in through the SDK, as LoginActivity does (unless someone is signed in). */
    public static void signIn() throws Exception {
        if (UserApi.isLoggedIn()) {
            return;
        }
        UserApi.login("13800000001", "abc12345", new BusinessCallback() {
            public void onSuccess(MKBaseObject o) { }
            public void onCacheLoaded(MKBaseObject o) { }
            public void onFailure() { }
        });
        waitUntil(UserApi::isLoggedIn);
    }

    /** The screen the activity started last, checked to be of that class, built and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The first TextView under root whose text is the given one, or null. */
    public static View withText(View root, String shown) {
        if (root instanceof TextView && shown.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
