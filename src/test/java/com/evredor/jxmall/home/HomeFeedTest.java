/*
 * Starts MainActivity and waits for the home tab's cycler_view to become visible, which marks the
 * feed as shown. It then checks the feed's rows, the static qq_customer_service field set during
 * loading, the cached index on a second start, the pull refresh, clicks on promoted items and the
 * header shortcuts. The last test follows the renew and love-home pages by building each activity
 * from the intent the previous one started. Rows are fetched by scrolling and then idling the main
 * Looper, so a view holder exists for the position.
 */
package com.evredor.jxmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.LoveHomeActivity;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.ReNewActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.goods.SearchActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.categorise.CateFragment;
import com.evredor.jxmall.fragment.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: the feed from the backend, its promoted items, header shortcuts and the two activity pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTest {

    /**
     * Waits on visibility because the list stays hidden until the feed has been put on screen.
     */
    private static MainActivity homeWithFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.cycler_view);
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        return main;
    }

    /** The view of the feed row at position, scrolled into place. */
    private static View row(MainActivity main, int position) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.cycler_view);
        list.scrollToPosition(position);
        // Idling runs the layout posted by scrollToPosition; without it the holder lookup can
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void feedShowsTheIndexAndPullRefreshesIt() throws Exception {
        // The static field is reset first, so the wait below only ends on a value set by this
        // start and not one left over from an earlier test.
        MainActivity.qq_customer_service = null;
        MainActivity main = homeWithFeed();
        waitUntil(() -> "10000".equals(main.qq_customer_service));      // customer service is known before any pull
        RecyclerView list = (RecyclerView) main.findViewById(R.id.cycler_view);
        // ten fixed sections, then one row per product of the second window (the fourth best seller)
        assertEquals(11, list.getAdapter().getItemCount());
        // Row 5 is the best-seller section; its left title ends with Chef Knife.
        TextView topSeller = (TextView) row(main, 5).findViewById(R.id.tv_title_left);
        assertTrue(topSeller.getText().toString().endsWith("Chef Knife"));
        // Row 10 is the single product row. Its sales label shows the count 15.
        View product = row(main, 10);
        assertTrue(((TextView) product.findViewById(R.id.tv_left_product_title)).getText().toString().endsWith("Down Duvet"));
        assertEquals("销量:15", ((TextView) product.findViewById(R.id.tv_left_pay_person_count)).getText().toString());

        // a second start shows the cached index at once, before the backend answers
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.cycler_view).getVisibility());

        // Cleared again so the next wait only ends once the refresh started by autoRefresh has
        // loaded and set the field anew.
        MainActivity.qq_customer_service = null;
        ((PtrFrameLayout) main.findViewById(R.id.ptr_frame_layout)).autoRefresh();
        final MainActivity m = main;
        waitUntil(() -> "10000".equals(m.qq_customer_service));
    }

    @Test
    public void promotedItemsOpenTheirTargets() throws Exception {
        MainActivity main = homeWithFeed();
        // The showcase item in row 10 opens the detail page for p4.
        row(main, 10).findViewById(R.id.linear_showcase_item).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p4", detail.getStringExtra("item_uid"));

        // the activity banner's first window routes {"actionCode":"P_0","actionId":"p1"}
        row(main, 3).findViewById(R.id.activity_banner_image_left).performClick();
        assertEquals("p1", shadowOf(main).getNextStartedActivity().getStringExtra("item_uid"));
    }

    @Test
    public void headerShortcutsOpenSearchCategoriesAndLogin() throws Exception {
        MainActivity main = homeWithFeed();
        // The search box opens SearchActivity.
        main.findViewById(R.id.home_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(main));

        // The location shortcut starts a screen whose tag extra equals CateFragment.className.
        main.findViewById(R.id.home_location).performClick();
        Intent categories = shadowOf(main).getNextStartedActivity();
        assertEquals(CateFragment.className, categories.getStringExtra("tag"));

        // Login is started with HomeFragment.fragmentName as loginContext.
        main.findViewById(R.id.tv_login).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(HomeFragment.fragmentName, login.getStringExtra("loginContext"));
    }

    @Test
    public void renewAndLoveHomePagesRouteByTheirTags() throws Exception {
        MainActivity main = homeWithFeed();
        // ac_renew opens ReNewActivity. Its intent is then used to build that activity, so any
        // extras it carries reach the page.
        main.findViewById(R.id.ac_renew).performClick();
        Intent toRenew = shadowOf(main).getNextStartedActivity();
        assertEquals(ReNewActivity.class.getName(), toRenew.getComponent().getClassName());

        ReNewActivity renew = Robolectric.buildActivity(ReNewActivity.class, toRenew).setup().get();
        // renew_switch opens LoveHomeActivity.
        renew.findViewById(R.id.renew_switch).performClick();
        Intent toLoveHome = shadowOf(renew).getNextStartedActivity();
        assertEquals(LoveHomeActivity.class.getName(), toLoveHome.getComponent().getClassName());

        LoveHomeActivity loveHome = Robolectric.buildActivity(LoveHomeActivity.class, toLoveHome).setup().get();
        // Product tile 1 opens the detail page for p1.
        loveHome.findViewById(R.id.love_home_product_1).performClick();
        assertEquals("p1", shadowOf(loveHome).getNextStartedActivity().getStringExtra("item_uid"));
        // love_home_finish returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the
        // activities stacked above an existing MainActivity.
        loveHome.findViewById(R.id.love_home_finish).performClick();
        Intent home = shadowOf(loveHome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // renew_back finishes the renew page instead of starting another screen.
        renew.findViewById(R.id.renew_back).performClick();
        assertTrue(renew.isFinishing());
    }
}
