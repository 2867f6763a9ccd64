package com.evredor.jxmall.cart;

import static com.evredor.jxmall.AppTest.signIn;
import static com.evredor.jxmall.AppTest.waitUntil;
import static com.evredor.jxmall.AppTest.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.backend.CartState;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the cart, checkout and payment tests share: the backend, signing in, the cart tab, finding rows. */
final class Shop {

    /** Signs the seeded customer in and empties the customer's cart and orders (the test class starts the backend). */
    static void ready() throws Exception {
        signIn();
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
}
