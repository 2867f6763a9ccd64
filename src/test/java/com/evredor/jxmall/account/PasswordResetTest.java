/*
 * Walks the full SMS reset from the login screen: phone number, code, new password, then back to
 * login. It checks that the backend record then holds the encrypted new password. Two shorter
 * tests check a failed code request and the checks each form makes locally. The first test changes
 * the stored password, so every test ends by restoring it.
 */
package com.evredor.jxmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evredor.backend.MallBackend;
import com.evredor.backend.Outage;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.setting.ForgotPasswordActivity;
import com.evredor.jxmall.activity.setting.RetrievePasswordActivity;
import com.evredor.jxmall.activity.setting.RetrievePasswordDoneActivity;
import com.evredor.sdk.util.EncryptUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password by SMS, from the login screen, and the checks of the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends AppTest {

    @After
    public void restore() {
        // Puts the account's password back after each test, so tests that sign in later still use
        // the old one.
        Account.restorePassword();
    }

    @Test
    public void resetTheLoginPasswordBySms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_retrieve).performClick();
        // follow takes the activity that login started, checks its type and returns it built, so
        // the chain can go on from it.
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        type(forgot, R.id.phone, Account.MOBILE);
        forgot.findViewById(R.id.save).performClick();
        final RetrievePasswordActivity retrieve = follow(forgot, RetrievePasswordActivity.class);

        retrieve.findViewById(R.id.send_msg).performClick();
        // The code typed next is read from MallBackend.SMS for this number. The wait ensures the
        // send request has been answered first.
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(retrieve, R.id.sms_et, MallBackend.SMS.get(Account.MOBILE));
        retrieve.findViewById(R.id.save).performClick();
        // The done screen starts only once the server accepts the code, so the test waits for a
        // queued intent before following it.
        waitUntil(() -> shadowOf(retrieve).peekNextStartedActivity() != null);
        final RetrievePasswordDoneActivity done = follow(retrieve, RetrievePasswordDoneActivity.class);

        type(done, R.id.password, "fresh2024");
        type(done, R.id.password_confirm, "fresh2024");
        done.findViewById(R.id.save).performClick();
        // The screen finishes after the server saves the password; only then is the success toast
        // checked.
        waitUntil(done::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        follow(done, LoginActivity.class);
        // The backend keeps the password in the form EncryptUtil.encryptPassword gives, so the
        // plain text is encrypted before comparing.
        assertEquals(EncryptUtil.encryptPassword("fresh2024"), Account.customer(Account.MOBILE, "password"));
    }

    @Test
    public void aCodeRequestThatFailsSaysSo() throws Exception {
        Intent intent = new Intent().putExtra("phone", Account.MOBILE);
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class, intent).setup().get();
        // While the Outage is open, the named backend call fails. Closing the Outage at the end of
        // the try block ends it, so settle runs the pending work while the call is still down.
        try (Outage down = new Outage("getTokenAndSessionId")) {
            retrieve.findViewById(R.id.send_msg).performClick();
            settle();
        }
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Besides the failure toast, no view with the cover id is left on the screen after the
        // failed request.
        assertNull(retrieve.findViewById(R.id.cover));
    }

    @Test
    public void theNewPasswordIsCheckedBeforeItIsSent() {
        // Built without an intent; only the local check on the two fields is exercised, with no
        // server call.
        RetrievePasswordDoneActivity done = Robolectric.buildActivity(RetrievePasswordDoneActivity.class).setup().get();
        type(done, R.id.password, "fresh2024");
        type(done, R.id.password_confirm, "fresh2025");
        // The mismatch is caught before any request, so the toast is asserted right after the
        // click without waiting.
        done.findViewById(R.id.save).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // An empty phone field is rejected locally, and no next screen is started.
        forgot.findViewById(R.id.save).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }
}
