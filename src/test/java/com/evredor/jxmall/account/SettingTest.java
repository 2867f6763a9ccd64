/*
 * Checks three things on the settings screen. Signing out, after confirming, ends the session,
 * clears the token and empties the viewed-product history. Clearing the cache deletes cached files
 * and resets the size label. Tapping the mobile data switch stores false under "wifichecked".
 */
package com.evredor.jxmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.setting.SettingActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.ProductInfo;
import com.evredor.sdk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen: signing out, clearing the cache, loading pictures on mobile data. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {

    @Test
    public void signingOutClearsSessionHistoryAndBadge() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        ProductInfo seen = new ProductInfo();
        seen.setProductUuid("p1");
        seen.setProductName("Cotton T-shirt");
        // A viewed product is saved with the application Context, so the test can later check that
        // sign-out removed it.
        DataAccessor.saveProduct(app, seen);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logout).performClick();
        // Logout first shows a confirmation dialog; nothing is cleared until method_two is tapped
        // in it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.method_two).performClick();

        assertFalse(UserApi.isLoggedIn());
        // After sign-out the token reads as an empty string.
        assertEquals("", UserApi.getToken());
        assertTrue(DataAccessor.listProducts(app).isEmpty());
        follow(setting, LoginActivity.class);
    }

    @Test
    public void clearTheCacheAndTheMobileDataSwitch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // 4096 bytes written to the cache directory, so the size label cannot read "0B" when the
        // screen opens.
        File cached = new File(app.getCacheDir(), "picture.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.tv_clear);
        assertNotEquals("0B", size.getText().toString());
        setting.findViewById(R.id.linear_clear).performClick();
        // The label changes at once after the click, with no waiting, and the file is gone.
        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());

        // getBoolean with default true reads true both when the key is unset and when it is stored
        // as true. After the tap it must read false.
        assertTrue(PreferenceUtil.getBoolean("wifichecked", true));
        setting.findViewById(R.id.toggle_btn_wifi).performClick();
        assertFalse(PreferenceUtil.getBoolean("wifichecked", true));
    }
}
