/*
 * Robolectric tests of the flash-sale screens backed by SalesState data: the landing list reached
 * from a view intent, the paged product list of one sale, and the empty state for an unknown sale
 * id. Rows are read through row, which forces a view holder to be bound first. Asynchronous loads
 * and countdown ticks are polled with waitUntil instead of being asserted at once.
 */
package com.evredor.jxmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.evredor.backend.SalesState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.special.SpecialFlashSaleActivity;
import com.evredor.jxmall.fragment.special.SpecialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The flash-sale landing page (the hidden tab, reached by its web link) and one sale's products. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest extends AppTest {

    /**
     * A RecyclerView binds only rows near the viewport, so this scrolls to the position and drains
     * the main looper to run layout before looking up the holder; without that the lookup can
     * return null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void landingPageListsTheSalesAndOpensOne() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mall.example/m/special.html"))).setup();
        MainActivity main = screen.get();
        // The web link alone must make the special tab current in MainActivity's TabHost.
        assertEquals(SpecialFragment.TAG, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.frag_special_rv);
        // carousel, the sale products, the single banner, then the two sales
        waitUntil(() -> list.getAdapter().getItemCount() == 5);

        assertEquals("Cotton T-shirt", ((TextView) row(list, 1).findViewById(R.id.tv_limit_item_name)).getText().toString());
        // A countdown fills the running sale's time text, so the test waits for the 剩余: prefix to
        // appear.
        final TextView running = (TextView) row(list, 3).findViewById(R.id.item_spcial_list_time);
        waitUntil(() -> running.getText().toString().startsWith("剩余:"));
        assertEquals("结束", ((TextView) row(list, 4).findViewById(R.id.item_spcial_list_time)).getText().toString());

        // Row 3 is the sale whose id is fs1, which must travel to the sale screen as huodong_id.
        row(list, 3).performClick();
        Intent sale = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialFlashSaleActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("fs1", sale.getStringExtra("huodong_id"));

        // leaving the screen ends the sale banner's countdown
        final TextView seconds = (TextView) row(list, 1).findViewById(R.id.tv_local_life_second);
        final String first = seconds.getText().toString();
        waitUntil(() -> !seconds.getText().toString().equals(first));
        // The 300 ms sleep and idle let any tick that was already queued land; the text read after
        // that is the baseline, and 1.5 s more with the looper drained must not change it.
        screen.pause().stop().destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        String left = seconds.getText().toString();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, seconds.getText().toString());
    }

    @Test
    public void saleProductsPageInTens() throws Exception {
        // The returned size is what trimSaleItems gets in finally to restore fs1's items, so the
        // nine extra items stay out of other tests.
        int size = SalesState.addSaleItems("fs1", 9);
        try {
            Intent intent = new Intent().putExtra("huodong_id", "fs1").putExtra("key_title", "Weekend");
            SpecialFlashSaleActivity sale = Robolectric.buildActivity(SpecialFlashSaleActivity.class, intent).setup().get();
            final RecyclerView list = (RecyclerView) sale.findViewById(R.id.sfs_rv_show);
            // Waits for at least ten rows and then asserts exactly ten, so a first page larger
            // than ten fails instead of timing out.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
            assertEquals(10, list.getAdapter().getItemCount());

            // Scrolling far past the end triggers the next page; reaching 12 shows that the second
            // page adds the remaining two.
            list.scrollBy(0, 100000);
            waitUntil(() -> list.getAdapter().getItemCount() == 12);
            assertEquals(View.GONE, sale.findViewById(R.id.sfs_no_data).getVisibility());
        } finally {
            SalesState.trimSaleItems("fs1", size);
        }
    }

    @Test
    public void unknownSaleShowsTheEmptyPicture() throws Exception {
        Intent intent = new Intent().putExtra("huodong_id", "nope");
        final SpecialFlashSaleActivity sale = Robolectric.buildActivity(SpecialFlashSaleActivity.class, intent).setup().get();
        // An id the backend does not know must show the empty picture and hide the pull-to-refresh
        // frame.
        waitUntil(() -> sale.findViewById(R.id.sfs_no_data).getVisibility() == View.VISIBLE);
        assertTrue(sale.findViewById(R.id.ptr_framelayout_pull).getVisibility() == View.GONE);
    }
}
