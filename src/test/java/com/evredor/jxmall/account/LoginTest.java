/*
 * Robolectric tests of signing in against the backend: from the Mine tab through LoginActivity,
 * the login screen's input checks and the server's refusal, a stored session at start and a call
 * the server answers with a sign-out. Each test drives real activities, types into their fields
 * and clicks. It then runs the main looper until the backend's answer is handled, and only then
 * asserts on UserApi, the toasts or the activity's state.
 */
package com.evredor.jxmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.sdk.Base.SdkManager;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing in from the Mine tab, the login screen's checks, staying signed in and the forced sign-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void mineTabAsksToSignInAndSigningInReturns() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        // Tab index 4 is the one that opens the login screen, and that screen must carry
        // CartFragment.TAG as its loginContext extra.
        LoginActivity login = follow(main, LoginActivity.class);
        assertEquals(CartFragment.TAG, login.getIntent().getStringExtra("loginContext"));

        type(login, R.id.login_et_phone, Account.MOBILE);
        type(login, R.id.login_et_password, Account.PASSWORD);
        login.findViewById(R.id.login_tv_login).performClick();
        // The checks below rely on the sign-in being complete once the login screen is finishing.
        waitUntil(login::isFinishing);
        assertTrue(UserApi.isLoggedIn());
        assertEquals(Account.MOBILE, UserApi.getUserModel().getCustomerName());
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no phone number the button stays disabled even after a password is typed, yet a
        // click still runs the check and shows the prompt toast.
        assertFalse(login.findViewById(R.id.login_tv_login).isEnabled());
        type(login, R.id.login_et_password, "whatever1");
        assertFalse(login.findViewById(R.id.login_tv_login).isEnabled());
        login.findViewById(R.id.login_tv_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_et_phone, Account.MOBILE);
        assertTrue(login.findViewById(R.id.login_tv_login).isEnabled());
        login.findViewById(R.id.login_tv_login).performClick();
        // Two toasts in all, the empty-phone prompt and then the server's message, so reaching
        // that count means the refusal has arrived.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserApi.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aStoredSessionSignsInAgainAtStartAndAStaleOneIsSignedOut() throws Exception {
        signIn();
        // Overwriting both stored values lets the next wait tell whether init signed in anew: the
        // token stops reading "stale" only once a fresh login answer is stored.
        PreferenceUtil.putString("token", "stale");
        PreferenceUtil.putString("sessionId", "stale");
        // the app starts again with the customer stored: SdkManager signs in anew
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_KEY");
        waitUntil(() -> !"stale".equals(UserApi.getToken()));
        assertTrue(UserApi.isLoggedIn());

        // any call the server answers with 51 signs the customer out
        PreferenceUtil.putString("token", "stale");
        PreferenceUtil.putString("sessionId", "stale");
        UserApi.fetchCustomerCenter(new BusinessCallback() {
            public void onSuccess(MKBaseObject o) { }
            public void onCacheLoaded(MKBaseObject o) { }
            public void onFailure() { }
        });
        waitUntil(() -> !UserApi.isLoggedIn());
        assertNotEquals("stale", UserApi.getToken());
    }
}
