/*
 * Covers the store information page reached from the store logo, its title-bar menu, and
 * favouriting the store from both that page and the home page. A favourite tap while signed out
 * leads to login, and the tests check that the favourite then goes through without another tap.
 * They also check that a second tap takes it back out of the backend. Before each test the
 * storeFavorites records are emptied, so the counts start at zero.
 */
package com.evredor.jxmall.stores;

import static com.evredor.jxmall.stores.Stores.openStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.activity.store.StoreInfoActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;
import com.evredor.sdk.View.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The store's information page with its menu, and favouriting the store from both pages. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest extends AppTest {

    @Before
    public void noFavourites() {
        // Removes each stored favourite so that both s1 and s2 start with zero favourites and a
        // fresh "收藏" state.
        MallBackend.all("storeFavorites").forEach(MallBackend.arr("storeFavorites")::remove);
    }

    /**
     * Opens the information page from a loaded home page and returns it only once its store name
     * has been filled.
     */
    static StoreInfoActivity info(StoreHomeActivity home) throws Exception {
        home.findViewById(R.id.img_store_logo).performClick();
        final StoreInfoActivity info = follow(home, StoreInfoActivity.class);
        waitUntil(() -> !text(info, R.id.tv_store_name).isEmpty());
        return info;
    }

    @Test
    public void infoShowsTheStoreAndItsMenu() throws Exception {
        StoreInfoActivity info = info(openStore("s2"));
        assertEquals("Homely Goods", text(info, R.id.tv_store_name));
        // Store s2's score is shown to two decimal places after the "店铺评分: " label.
        assertEquals("店铺评分: 80.00%", text(info, R.id.tv_store_score));
        assertEquals("10:00-20:00", text(info, R.id.tv_shop_time));

        ((TitleBar) info.findViewById(R.id.titlebar_store_ifo)).getRightView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_store_ifo_home).performClick();
        Intent main = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(HomeFragment.fragmentName, main.getStringExtra("tag"));
        // Going home also finishes the information page.
        assertTrue(info.isFinishing());
    }

    @Test
    public void favouriteOnTheInfoPageResumesAfterSigningIn() throws Exception {
        final StoreInfoActivity info = info(openStore("s1"));
        info.findViewById(R.id.tv_store_favorite).performClick();
        LoginActivity login = follow(info, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("abc12345");
        // Signing in through the form should resume the pending favourite on the info page, which
        // is checked without any new tap on it.
        login.findViewById(R.id.login_tv_login).performClick();
        waitUntil(() -> "已收藏".equals(text(info, R.id.tv_store_favorite)));
        // The count text holds the number of people, here 1, with the "人已收藏" suffix.
        assertEquals("1人已收藏", text(info, R.id.tv_store_favorite_count));

        info.findViewById(R.id.tv_store_favorite).performClick();
        waitUntil(() -> "收藏".equals(text(info, R.id.tv_store_favorite)));
        // The second tap removes the record from the backend, not only the label.
        assertEquals(0, MallBackend.count("storeFavorites", "storeUuid", "s1"));
    }

    @Test
    public void favouriteOnTheHomePageResumesAfterSigningIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", "s2");
        // The controller is kept so that pause and resume can be driven after the login step.
        ActivityController<StoreHomeActivity> controller = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup();
        final StoreHomeActivity home = controller.get();
        // "0" comes from the @Before reset and shows the home page has finished loading its count.
        waitUntil(() -> "0".equals(text(home, R.id.tv_store_favorite_count)));
        home.findViewById(R.id.img_store_favorite).performClick();
        follow(home, LoginActivity.class);

        signIn();
        // Pausing and resuming the home page stands for coming back from login, which is when the
        // pending favourite should be sent.
        controller.pause().resume();
        waitUntil(() -> "1".equals(text(home, R.id.tv_store_favorite_count)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.img_store_favorite).performClick();
        waitUntil(() -> "0".equals(text(home, R.id.tv_store_favorite_count)));
        // The second tap cancels the favourite, shown by the toast and by the count returning to
        // 0.
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MallBackend.count("storeFavorites", "storeUuid", "s2"));
    }
}
