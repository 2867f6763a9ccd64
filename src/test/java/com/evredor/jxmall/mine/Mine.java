package com.evredor.jxmall.mine;

import static com.evredor.jxmall.AppTest.follow;
import static com.evredor.jxmall.AppTest.waitUntil;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

import org.robolectric.Robolectric;

/** What the address, coupon, favourite and points tests share: signing in, the Mine tab's entries, lists. */
final class Mine {

    static void signIn() throws Exception {
        if (!UserApi.isLoggedIn()) {
            AppTest.signIn();
        }
    }

    /** The screen that a tap on the Mine tab's view of that id opens, from the app's main screen. */
    static <T extends Activity> T fromMine(int id, Class<T> type) throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        waitUntil(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
        return follow(main, type);
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly that text, or null. */
    static View withText(View root, String shown) {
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
}
