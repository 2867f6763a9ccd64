package com.evredor.jxmall.cart;

import static com.evredor.jxmall.AppTest.signIn;
import static com.evredor.jxmall.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.backend.CartState;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the cart, checkout and payment tests share: the backend, signing in, the cart tab, finding rows. */
final class Shop {

    /** Signs the seeded customer in and empties the customer's cart and orders (the test class starts the backend). */
    static void ready() throws Exception {
        if (!UserApi.isLoggedIn()) {
            signIn();
        }
        CartState.reset();
    }

    /** The main screen on its cart tab, once the cart has loaded a row with that text. */
    static MainActivity cart(String shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> withText(main.findViewById(R.id.recyclerView), shown) != null);
        return main;
    }

    /** The list row (the RecyclerView's child) that shows that text. */
    static View row(Activity activity, String shown) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), shown) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Scrolls the screen's list to its end, as a user does to reach the last store's footer. */
    static RecyclerView toEnd(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first TextView under root whose text is the given one, or null. */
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

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
