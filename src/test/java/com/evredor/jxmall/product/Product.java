package com.evredor.jxmall.product;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the product tests share: waiting for the backend's answer, signing in, opening a product. */
final class Product {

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

    /** Opens the product page as the lists open it (extra item_uid) and waits for the product. */
    static DetailActivity open(String productUuid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("item_uid", productUuid);
        final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.item != null);
        return detail;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first TextView under the view whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the specification sheet with the add-to-cart (or buy) button and waits for it. */
    static View sheet(final DetailActivity detail, int button) throws Exception {
        detail.findViewById(button).performClick();
        waitUntil(() -> detail.findViewById(R.id.sku_number) != null);
        // the quantity field takes the focus (layout); Robolectric's activity reports focus only when told
        shadowOf(detail).setCurrentFocus(detail.getWindow().getCurrentFocus());
        return detail.findViewById(R.id.sku_root);
    }
}
