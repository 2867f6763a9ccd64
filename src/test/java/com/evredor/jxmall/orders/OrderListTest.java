/*
 * Tests the my-orders screen one status tab at a time. open starts it on a tab through the
 * order_type extra, list finds the RecyclerView of the visible tab's fragment, and card waits for
 * an exact row count before returning the first card. Orders are placed and moved through states
 * in the test backend. The screen's requests answer asynchronously, so each test waits on the
 * backend order and the adapter count together.
 */
package com.evredor.jxmall.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.express.ExpressActivity;
import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.evredor.jxmall.fragment.order.OrderListFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My orders by status: the cards of one tab, paging and pull to refresh, and each card's buttons. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        Orders.ready();
    }

    /** My orders opened on a tab ("0" all ... "4" to review), as the mine page's shortcuts open it. */
    static MyOrderActivity open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("order_type", tab);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /** The list of the tab shown. */
    static RecyclerView list(MyOrderActivity orders) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The fragment manager may hold more than one order list. The user-visible hint picks
            // the one on screen, and if none has it the lookup fails the test.
            if (f instanceof OrderListFragment && f.getUserVisibleHint()) {
                return (RecyclerView) f.getView().findViewById(R.id.order_cycle_view);
            }
        }
        throw new AssertionError("no order tab is shown");
    }

    static View card(MyOrderActivity orders, int rows) throws Exception {
        // Requiring an exact count keeps the wait from passing on a stale page. A child count
        // above zero means rows are laid out, so getChildAt(0) is not null.
        waitUntil(() -> list(orders).getAdapter().getItemCount() == rows && list(orders).getChildCount() > 0);
        return list(orders).getChildAt(0);
    }

    @Test
    public void cancelsAnUnpaidOrderWithAReason() throws Exception {
        JsonObject order = OrderState.place("p1", "P1-RM", 1);
        MyOrderActivity orders = open("1");
        card(orders, 1).findViewById(R.id.btn_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Cancelling moves the backend state to "2" and the unpaid tab reloads without the order.
        // Both must hold before the empty view is checked.
        waitUntil(() -> "2".equals(order.get("state").getAsString()) && list(orders).getAdapter().getItemCount() == 0);
        // The empty view sits beside the list's refresh layout, reached through two parents.
        View empty = ((View) list(orders).getParent().getParent()).findViewById(R.id.null_order_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void pagesOnAndRefreshes() throws Exception {
        // 21 orders make a first page of 20 and one more on the next page.
        for (int i = 0; i < 21; i++) {
            OrderState.place("p1", "P1-RM", 1);
        }
        MyOrderActivity orders = open("0");
        card(orders, 20);
        // A large scroll reaches the end, which loads the second page: 20 + 1 = 21 rows.
        list(orders).scrollBy(0, 100000);
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 21);
        OrderState.place("p1", "P1-RM", 1);
        ((PtrClassicFrameLayout) list(orders).getParent()).autoRefresh();
        // Pull to refresh reloads from the first page, so 22 orders show as 20 rows again.
        waitUntil(() -> list(orders).getAdapter().getItemCount() == 20);
    }

    @Test
    public void tracksAndReceivesAShippedOrder() throws Exception {
        JsonObject order = OrderState.ship(OrderState.place("p1", "P1-RM", 1));
        MyOrderActivity orders = open("3");
        View card = card(orders, 1);
        assertEquals("待收货", text(card, R.id.order_store_status));
        card.findViewById(R.id.btn_left).performClick();
        // getNextStartedActivity also removes the intent, so later checks see only screens started
        // after this one.
        Intent track = shadowOf(orders).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), track.getComponent().getClassName());
        card.findViewById(R.id.btn_right).performClick();
        // Confirming receipt moves the order to state "7", which drops it from the shipped tab.
        waitUntil(() -> "7".equals(order.get("state").getAsString()) && list(orders).getAdapter().getItemCount() == 0);
    }

    @Test
    public void deletesAReceivedOrder() throws Exception {
        JsonObject order = OrderState.received(OrderState.place("p1", "P1-RM", 1));
        MyOrderActivity orders = open("4");
        card(orders, 1).findViewById(R.id.btn_left).performClick();
        // The dialog's second option deletes the order, after which the backend no longer finds it
        // by uuid.
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        waitUntil(() -> OrderState.order(order.get("uuid").getAsString()) == null && list(orders).getAdapter().getItemCount() == 0);
    }
}
