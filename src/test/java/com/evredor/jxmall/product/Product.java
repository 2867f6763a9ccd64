package com.evredor.jxmall.product;

import static com.evredor.jxmall.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the product tests share: opening a product and closing its screens, finding views. */
final class Product {

    /** Screens these tests opened; closed after each test (once their answers are in) so no old page still ticks. */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    static void closeAll() throws Exception {
        AppTest.settle();
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Opens the product page as the lists open it (extra item_uid) and waits for the product. */
    static DetailActivity open(String productUuid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("item_uid", productUuid);
        final DetailActivity detail = start(DetailActivity.class, intent);
        waitUntil(() -> detail.item != null);
        return detail;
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
