package com.evredor.jxmall.mine;

import static com.evredor.jxmall.AppTest.follow;
import static com.evredor.jxmall.AppTest.waitUntil;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.evredor.jxmall.activity.MainActivity;

import org.robolectric.Robolectric;

/** What the address, coupon, favourite and points tests share: signing in, the Mine tab's entries, lists. */
final class Mine {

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
}
