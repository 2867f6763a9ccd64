/*
 * Checks the recommended-store list and where its clicks lead, and that its loading ends when the
 * getStoreGroom operation is down. Each test builds the activity with setup(), which takes it
 * through create, start and resume, then waits through the shared helpers instead of sleeping.
 */
package com.evredor.jxmall.stores;

import static com.evredor.jxmall.stores.Stores.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evredor.backend.Outage;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.RecommendStoreActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommended stores: their list, and opening a store or one of its products from it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendStoreTest extends AppTest {

    @Test
    public void recommendedStoresOpenTheStoreAndItsProducts() throws Exception {
        RecommendStoreActivity screen = Robolectric.buildActivity(RecommendStoreActivity.class).setup().get();
        // Blocks until the list holds exactly two laid-out rows, so that getChildAt(0) and
        // getChildAt(1) below are real rows.
        RecyclerView stores = rows(screen, R.id.rcs_rv, 2);
        assertEquals("Northwind Outfitters", text(stores.getChildAt(0), R.id.item_recommed_store_name));
        assertEquals("好评率:90.00%", text(stores.getChildAt(0), R.id.item_recommed_iv_percentage));
        ImageView fifthFlower = (ImageView) stores.getChildAt(0).findViewById(R.id.item_recommed_iv_flower5);
        // The half-selected fifth flower beside a 90.00% rating is checked by the mipmap resource
        // its drawable was created from.
        assertEquals(R.mipmap.comment_rate_halfelected, shadowOf(fifthFlower.getDrawable()).getCreatedFromResId());

        stores.getChildAt(0).performClick();
        assertEquals("s1", follow(screen, StoreHomeActivity.class).getIntent().getStringExtra("store_id"));
        // Only the second row's second product slot is clicked, so the detail page must get that
        // slot's item, p3, not the store.
        stores.getChildAt(1).findViewById(R.id.item_recommed_fl2).performClick();
        assertEquals("p3", follow(screen, DetailActivity.class).getIntent().getStringExtra("item_uid"));
    }

    @Test
    public void anUnreachableServerEndsTheLoading() throws Exception {
        // The Outage is closed when the block ends, so only the activity built inside it loads
        // while the operation is down.
        try (Outage down = new Outage("getStoreGroom")) {
            RecommendStoreActivity screen = Robolectric.buildActivity(RecommendStoreActivity.class).setup().get();
            settle();
            // A null lookup means the loading cover was taken out of the view tree, not just
            // hidden.
            assertNull(screen.findViewById(R.id.cover));
            assertEquals(View.GONE, screen.findViewById(R.id.ptr_framelayout_pull).getVisibility());
        }
    }
}
