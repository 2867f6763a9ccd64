/*
 * Tests CouponManagerActivity, whose three tab labels count unused, used and expired coupons. Each
 * tab drives a ViewPager page with its own list fragment, in that order. MineState.coupon seeds a
 * coupon from a state string and an end time: a "0" coupon whose end has passed is counted as
 * expired, not unused. The lists fetch twenty coupons at a time and load the rest when scrolled to
 * the end. An empty result swaps a list for the no-coupon layout.
 */
package com.evredor.jxmall.mine;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.backend.MineState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.mine.CouponManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: unused, used and expired on three tabs, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTest {

    /**
     * Clears the coupons so the tab counts come only from what each test seeds.
     */
    @Before
    public void signedIn() throws Exception {
        signIn();
        MineState.clear("customerCoupons");
    }

    @Test
    public void tabsShowTheCouponsOfEachState() throws Exception {
        // The four seeds give one unused, one used and two expired coupons, hence the counts 1, 1
        // and 2 awaited below.
        MineState.coupon("0", "2030-12-31 23:59:59");
        MineState.coupon("1", "2030-12-31 23:59:59");
        MineState.coupon("0", "2020-12-31 23:59:59");
        MineState.coupon("0", "2020-06-30 23:59:59");
        final CouponManagerActivity screen = Mine.fromMine(R.id.linear_all_coupon, CouponManagerActivity.class);
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.coupon_exprise).equals("已过期(2)")
                && text(screen.getWindow().getDecorView(), R.id.coupon_used).equals("已使用(1)")
                && text(screen.getWindow().getDecorView(), R.id.coupon_unused).equals("未使用(1)"));
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);

        // Tab labels double as buttons: the expired tab moves the pager to index 2, matching
        // fragment 2 below.
        screen.findViewById(R.id.coupon_exprise).performClick();
        assertEquals(2, pager.getCurrentItem());
        View page = screen.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.cycler_view)).getAdapter().getItemCount());
        // The limit text is the coupon's start and end dates with dots, joined by a dash.
        assertEquals("2024.01.01-2020.12.31", text(((RecyclerView) page.findViewById(R.id.cycler_view)).getChildAt(0), R.id.coupon_limit));

        screen.findViewById(R.id.coupon_used).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void moreCouponsLoadAtTheEndOfTheList() throws Exception {
        // 25 coupons fill a first page of 20; scrolling to the end fetches the remaining 5.
        for (int i = 0; i < 25; i++) {
            MineState.coupon("0", "2030-12-31 23:59:59");
        }
        final CouponManagerActivity screen = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.cycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        Mine.scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        // The tab count shows the backend total, not just the rows loaded so far.
        assertEquals("未使用(25)", text(screen.getWindow().getDecorView(), R.id.coupon_unused));
    }

    @Test
    public void noCouponsShowsTheEmptyPage() throws Exception {
        // With no coupons the count reads 0, the empty layout is shown and the pull-to-refresh
        // list is hidden.
        final CouponManagerActivity screen = Robolectric.buildActivity(CouponManagerActivity.class).setup().get();
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.coupon_unused).equals("未使用(0)"));
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.coupon_null_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ptr_frame_layout).getVisibility());
    }
}
