/*
 * Launches the app's launcher activity under Robolectric, follows the chain of activities it
 * starts and prints each screen's view tree. For each screen it sets up the activity, then
 * advances the main looper in 100 ms steps until that activity starts another or the time per
 * screen runs out. The started intent becomes the next screen. The loop stops after launch.screens
 * screens (3 by default), or sooner when a screen starts nothing.
 */
package com.evredor.jxmall;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's start. Starts the backend stand-in, launches the manifest's LAUNCHER activity under
 * Robolectric, follows each activity it starts and prints each screen's views.
 * Kept out of the normal run by its name; run with: mvn -B test -Dtest=LaunchApp [-Dlaunch.seconds=N] [-Dlaunch.screens=N]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @BeforeClass
    public static void backend() {                      // before the app reads ApiOperations.BASE_URL
        // TestBackend.url() starts the server once per JVM and answers its address.
        System.out.println("LaunchApp: backend stand-in at " + TestBackend.url());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity", intent);
        int screens = Integer.getInteger("launch.screens", 3);
        for (int i = 0; i < screens && intent != null; i++) {
            System.out.println("LaunchApp: starting " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = null;
            // launch.seconds (5 by default) bounds the wait on each screen; the loop leaves early
            // as soon as an activity is started.
            long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 5) * 1000;
            while (intent == null && System.currentTimeMillis() < end) { // let timers and the backend's answers arrive
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                intent = shadowOf(app).getNextStartedActivity();
            }
            dump(activity.getWindow().getDecorView(), "");
        }
    }

    private static void dump(View v, String indent) {
        // Views that are GONE are skipped along with their whole subtree; INVISIBLE ones are still
        // printed.
        if (v.getVisibility() == View.GONE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only views with a positive id get a name; name falls back to the number when the id has
        // no resource entry, as with generated ids.
        String id = v.getId() > 0 ? " #" + name(v) : "";
        System.out.println("LaunchApp: " + indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return Integer.toString(v.getId()); }
    }
}
