/*
 * Follows the start chain StartActivity, WelcomeActivity, MainActivity by building each activity
 * from the intent the previous one started. It checks that leaving either start screen early
 * starts nothing once their timers have run. It also checks MainActivity's tabs: the cart tab
 * starting login instead of switching, the two back presses needed to leave, and ACTION_VIEW web
 * links choosing the opening tab. Time is advanced with the main Looper's idleFor for
 * StartActivity, but with a real sleep for WelcomeActivity's countdown.
 */
package com.evredor.jxmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.login.StartActivity;
import com.evredor.jxmall.activity.login.WelcomeActivity;
import com.evredor.jxmall.fragment.categorise.CateFragment;
import com.evredor.jxmall.fragment.home.HomeFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start chain and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTest {

    private static TabHost tabs(MainActivity main) {
        return (TabHost) main.findViewById(android.R.id.tabhost);
    }

    @Test
    public void startOpensWelcomeThenTheHomeTab() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main Looper's clock by 2 seconds runs the delayed hand-off to
        // WelcomeActivity; without it no intent would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toWelcome = shadowOf(start).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        // StartActivity finishes itself after the hand-off.
        assertTrue(start.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        final TextView skip = (TextView) welcome.findViewById(R.id.flashtimeout);
        // The skip label's text ends with the seconds unit once the countdown is running. Clicking
        // the label's parent then skips straight to MainActivity.
        waitUntil(() -> skip.getText().toString().endsWith("秒"));
        ((View) skip.getParent()).performClick();
        Intent toMain = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The main screen opens on the home tab, and the tab at index 2 is GONE.
        assertEquals(HomeFragment.fragmentName, tabs(main).getCurrentTabTag());
        assertEquals(View.GONE, tabs(main).getTabWidget().getChildTabViewAt(2).getVisibility());
    }

    @Test
    public void leavingTheStartScreensEarlyOpensNothing() throws Exception {
        // Back is pressed and the activity fully torn down before the 2 seconds pass, so the
        // delayed hand-off must not start WelcomeActivity.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        start.get().onBackPressed();
        start.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start.get()).getNextStartedActivity());

        // Built without an intent, unlike in the first test.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        Thread.sleep(4000);             // the countdown runs on a timer of its own
        // Idling runs whatever the countdown timer posted back to the main thread before checking
        // that nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void cartTabAsksToLogInAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the cart tab, at index 3, keeps the home tab current and starts LoginActivity
        // with CartFragment.TAG as loginContext.
        tabs(main).getTabWidget().getChildTabViewAt(3).performClick();
        assertEquals(HomeFragment.fragmentName, tabs(main).getCurrentTabTag());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(CartFragment.TAG, login.getStringExtra("loginContext"));

        // Index 1 is the category tab.
        tabs(main).getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals(CateFragment.className, tabs(main).getCurrentTabTag());

        // One KeyEvent is sent twice: the first press only shows the exit-hint toast, the second
        // finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void webLinkOpensItsTabAndCartLinkNeedsLogin() {
        // The categories.html link selects the category tab, and the home fragment exists but is
        // hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mall.example/m/categories.html"))).setup().get();
        assertEquals(CateFragment.className, tabs(main).getCurrentTabTag());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.fragmentName).isHidden());

        // The cart.html link leaves the home tab current.
        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mall.example/m/cart.html"))).setup().get();
        assertEquals(HomeFragment.fragmentName, tabs(other).getCurrentTabTag());
    }
}
