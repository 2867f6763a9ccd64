/*
 * Signs in, seeds the backend with a cart line of two units and two coupons, and saves one viewed
 * product on the device. It then opens the fifth tab of MainActivity and checks the account
 * summary, the cart badge and the recently viewed grid. Last, it follows the two links out to the
 * profile and settings screens. All seeding happens before the tab is clicked, so the values the
 * tab loads already include it.
 */
package com.evredor.jxmall.account;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.evredor.backend.CartState;
import com.evredor.backend.MineState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.mine.MineInfoActivity;
import com.evredor.jxmall.activity.setting.SettingActivity;
import com.evredor.jxmall.fragment.mine.MineFragment;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab: the account summary, its links, and the products seen lately. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    @Test
    public void mineTabShowsTheSummaryAndRecentlyViewedProducts() throws Exception {
        signIn();
        CartState.add("p1", "P1-RM", 2);
        // Two coupons that differ only in their end time; the summary is expected to count just
        // one of them.
        MineState.coupon("0", "2030-12-31 23:59:59");
        MineState.coupon("0", "2020-12-31 23:59:59");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductInfo seen = new ProductInfo();
        seen.setProductUuid("p1");
        seen.setProductName("Cotton T-shirt");
        seen.setShopPrice("59.00");
        // The product is saved with the built activity as the Context, so it is already on the
        // device when the Mine tab is first shown.
        DataAccessor.saveProduct(main, seen);

        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        // The summary arrives asynchronously, so the test polls. The name view may not exist yet,
        // which is why it is null-checked before the cast.
        waitUntil(() -> main.findViewById(R.id.mine_user_name) != null
                && "Ann".equals(((TextView) main.findViewById(R.id.mine_user_name)).getText().toString()));
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_integral_value)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_coupon_value)).getText().toString());
        View cartTab = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3);
        // Index 3 of the same tab widget is the cart tab. Its badge should read "2", the quantity
        // given to CartState.add above.
        waitUntil(() -> "2".equals(text(cartTab, R.id.tv_top_num)));
        // The grid is looked up inside the fragment's own view, found by its tag, rather than in
        // the whole activity.
        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.FRAGMENT_NAME).getView();
        RecyclerView grid = (RecyclerView) mine.findViewById(R.id.cycler_view);
        // Three adapter items are expected here, with the saved product's name in the left product
        // slot.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Cotton T-shirt", ((TextView) mine.findViewById(R.id.tv_left_product_title)).getText().toString());

        // Both links are clicked on the same activity. Each follow checks, in turn, the next
        // activity it started.
        main.findViewById(R.id.relative_user).performClick();
        follow(main, MineInfoActivity.class);
        main.findViewById(R.id.mine_setting).performClick();
        follow(main, SettingActivity.class);
    }
}
