/*
 * Tests the points screens: IntegralActivity lists the points history and opens
 * IntergralInfoActivity, which lists the details a page of twenty at a time. The backend starts
 * with three point records; the paging test adds more and trims back to three afterwards. An
 * Outage makes one backend call fail, to check that a failed page is requested again at the next
 * scroll to the end.
 */
package com.evredor.jxmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.evredor.backend.MineState;
import com.evredor.backend.Outage;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.integral.IntegralActivity;
import com.evredor.jxmall.activity.integral.IntergralInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My points: the history, and its detail list a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest extends AppTest {

    /**
     * Unlike the other screens, the points records are not cleared here. The paging test removes
     * its own additions instead.
     */
    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    @Test
    public void historyShowsEarnedAndSpentPoints() throws Exception {
        final IntegralActivity screen = Mine.fromMine(R.id.linear_integral, IntegralActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rcv_payment_detail);
        // The three base records show newest first: "- 10" spent at the top, and "+ 100" earned
        // last with its "Welcome points" label.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("- 10", text(list.getChildAt(0), R.id.tv_integral));
        assertEquals("+ 100", text(list.getChildAt(2), R.id.tv_integral));
        assertNotNull(withText(list.getChildAt(2), "Welcome points"));

        screen.findViewById(R.id.rl_payment_detail).performClick();
        follow(screen, IntergralInfoActivity.class);
    }

    @Test
    public void detailsLoadTheNextPageAtTheEnd() throws Exception {
        // 20 added records plus the three base ones make 23, a full first page of 20 and a second
        // page of 3.
        for (int i = 0; i < 20; i++) {
            MineState.integral("11", "5");
        }
        try {
            final IntergralInfoActivity screen = Robolectric.buildActivity(IntergralInfoActivity.class).setup().get();
            final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rcv_payment_detail1);
            waitUntil(() -> list.getAdapter().getItemCount() == 20);
            // While the Outage is open, the detail call fails, so scrolling to the end loads
            // nothing; closing it restores the call.
            try (Outage down = new Outage("getVipclubIntegralDetail")) {
                Mine.scrollToEnd(list);
                settle();
            }
            // Moving away from the end and back is needed to trigger another load attempt.
            list.scrollBy(0, -100);     // a page that failed loads at the next end
            Mine.scrollToEnd(list);
            waitUntil(() -> list.getAdapter().getItemCount() == 23);
        } finally {
            // Trims back to the three base records so later tests see the same history.
            while (MineState.count("integrals") > 3) {
                MineState.removeLast("integrals");
            }
        }
    }
}
