/*
 * Runs registration from the login screen: phone and SMS code, then a password, then the success
 * screen back to login. It checks that the new record holds the encrypted password. Other tests
 * check the phone, code and password rules. The last test checks that the terms open in a web
 * view, pointing at the test backend.
 */
package com.evredor.jxmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.TestBackend;
import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.login.RegisterActivity;
import com.evredor.jxmall.activity.login.RegisterForPasswordActivity;
import com.evredor.jxmall.activity.login.RegisterSuccessActivity;
import com.evredor.sdk.util.EncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering with phone, SMS code and password, the terms page, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTest {

    /**
     * The number registered in the full flow. Its SMS code and its new backend record are both
     * looked up by it.
     */
    static final String NEW_MOBILE = "13900000077";

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_register).performClick();
        final RegisterActivity register = follow(login, RegisterActivity.class);

        type(register, R.id.register_et_phone, NEW_MOBILE);
        register.findViewById(R.id.register_send_msg).performClick();
        // The code typed next is read from MallBackend.SMS, so the test first waits for the send
        // to succeed.
        waitUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.register_et_code, MallBackend.SMS.get(NEW_MOBILE));
        register.findViewById(R.id.register_tv_register).performClick();
        // The password screen starts only after the server accepts the code, hence the wait for a
        // queued intent.
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterForPasswordActivity password = follow(register, RegisterForPasswordActivity.class);

        type(password, R.id.register_et_password, "newpass99");
        password.findViewById(R.id.regist_commit_password).performClick();
        waitUntil(() -> shadowOf(password).peekNextStartedActivity() != null);
        RegisterSuccessActivity done = follow(password, RegisterSuccessActivity.class);
        // The new record's password is stored in EncryptUtil.encryptPassword form, not as typed.
        assertEquals(EncryptUtil.encryptPassword("newpass99"), Account.customer(NEW_MOBILE, "password"));

        done.findViewById(R.id.btn_resister_successs).performClick();
        follow(done, LoginActivity.class);
        // Besides opening login, the success button closes the success screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void registerChecksPhoneCodeAndPassword() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // "12345" is too short to be a phone number. It is rejected locally, so the toast is
        // checked without waiting and no code is requested.
        type(register, R.id.register_et_phone, "12345");
        register.findViewById(R.id.register_send_msg).performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());

        type(register, R.id.register_et_phone, "13900000078");
        // "000000" is a code that was never sent. The server's message, "wrong verification code",
        // comes back as the toast, and no next screen starts.
        type(register, R.id.register_et_code, "000000");
        register.findViewById(R.id.register_tv_register).performClick();
        waitUntil(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        RegisterForPasswordActivity password = Robolectric.buildActivity(RegisterForPasswordActivity.class).setup().get();
        // With an empty field the first check is that a password is given. "abc" then fails the 6
        // to 20 character rule.
        password.findViewById(R.id.regist_commit_password).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(password, R.id.register_et_password, "abc");
        password.findViewById(R.id.regist_commit_password).performClick();
        assertEquals("请输入6-20位字母和数字等组合密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTermsOpenAsAWebPage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.register_terms).performClick();
        // The terms page address is built on TestBackend.url(), so the web view loads it from the
        // test backend.
        assertTrue(shadowOf(register).peekNextStartedActivity().getStringExtra("webActionUrl").startsWith(TestBackend.url() + "/static/customerReg.html"));
        follow(register, WebViewActivity.class);
    }
}
