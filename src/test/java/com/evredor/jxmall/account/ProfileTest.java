/*
 * Each test signs in and loads the customer center summary. It then opens the profile screen and
 * checks its starting nickname, gender and birthday. Next it edits one field through its own
 * screen, dialog or the image picker, and checks both the label and the user's record in
 * MallBackend. The record is deep-copied before each test and written back after it, so edits do
 * not carry over to the next test.
 */
package com.evredor.jxmall.account;

import static com.evredor.jxmall.account.Account.customer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.mine.MineInfoActivity;
import com.evredor.jxmall.activity.setting.ChangeGanderActivity;
import com.evredor.jxmall.activity.setting.ChangeNicknameActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.TitleBar;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The profile: nickname, gender, birthday and head image, each saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * Snapshot of the user's backend record, taken before any test edits it in place.
     */
    JsonObject before;
    MineInfoActivity info;

    @Before
    public void openProfile() throws Exception {
        // deepCopy is needed because the tests edit the live JsonObject; a plain reference would
        // change along with it.
        before = MallBackend.find("users", "mobile", Account.MOBILE).deepCopy();
        signIn();
        // the Mine tab loads the summary the profile starts from
        UserApi.fetchCustomerCenter(new BusinessCallback() {
            public void onSuccess(MKBaseObject o) { }
            public void onCacheLoaded(MKBaseObject o) { }
            public void onFailure() { }
        });
        // The callback ignores its results; the test waits on UserApi.getUserInfoModel instead,
        // since the profile screen starts from that model.
        waitUntil(() -> UserApi.getUserInfoModel() != null);
        info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        // Expected starting values from the backend record: nickname "Ann", gender shown as 女,
        // birthday 1990-05-01.
        waitUntil(() -> "Ann".equals(text(R.id.tv_nickname)));
        assertEquals("女", text(R.id.tv_sex));
        assertEquals("1990-05-01", text(R.id.tv_birth));
    }

    @After
    public void restore() {
        // Each key from the snapshot is written back over the live record. JsonObject.add replaces
        // any value a test set under that key.
        JsonObject user = MallBackend.find("users", "mobile", Account.MOBILE);
        for (String key : before.keySet()) {
            user.add(key, before.get(key));
        }
    }

    String text(int id) {
        // Reads a label on the profile screen, as opposed to AppTest's text helper, which takes
        // the view's owner.
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** Hands the edit screen's answer back to the profile, as the system does. */
    void returnFrom(Activity edit) {
        // getNextStartedActivity takes the queued intent off the queue, so a second edit in the
        // same test is matched with its own request.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void changeNicknameAndGender() throws Exception {
        info.findViewById(R.id.linear_nickname).performClick();
        // The edit screen is built from the intent the profile queued. peek leaves that intent
        // queued for returnFrom to take later.
        final ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class,
                shadowOf(info).peekNextStartedActivity()).setup().get();
        // The edit field is prefilled with the current nickname from the intent.
        assertEquals("Ann", ((TextView) nickname.findViewById(R.id.et_nickname)).getText().toString());
        type(nickname, R.id.et_nickname, "Annie");
        ((TitleBar) nickname.findViewById(R.id.title_address_manage)).getRightView().performClick();
        waitUntil(nickname::isFinishing);
        returnFrom(nickname);
        assertEquals("Annie", text(R.id.tv_nickname));
        // The backend record stores the nickname under "nickName".
        assertEquals("Annie", customer(Account.MOBILE, "nickName"));

        info.findViewById(R.id.linear_sex).performClick();
        final ChangeGanderActivity gender = Robolectric.buildActivity(ChangeGanderActivity.class,
                shadowOf(info).peekNextStartedActivity()).setup().get();
        // Choosing line_man is expected to store sex "1" and show 男 on the profile.
        gender.findViewById(R.id.line_man).performClick();
        waitUntil(gender::isFinishing);
        returnFrom(gender);
        assertEquals("男", text(R.id.tv_sex));
        assertEquals("1", customer(Account.MOBILE, "sex"));
    }

    @Test
    public void pickTheBirthday() throws Exception {
        info.findViewById(R.id.linear_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the stored birthday, so its year is 1990.
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months are zero-based: (1991, 0, 2) is January 2, which the screen and the
        // backend write as "1991-01-02".
        picker.updateDate(1991, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1991-01-02", text(R.id.tv_birth));
        assertEquals("1991-01-02", customer(Account.MOBILE, "birthday"));
    }

    @Test
    public void uploadAHeadImage() throws Exception {
        info.findViewById(R.id.linear_avatar).performClick();
        // A real 40×40 PNG is written to the cache directory, so the upload has a readable file at
        // the picked path.
        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // the picker answers as the library does: result 1004 with the chosen items
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", picked));
        waitUntil(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend stores the uploaded head image under a path starting with
        // "{base}/upload/img".
        assertTrue(customer(Account.MOBILE, "image").startsWith("{base}/upload/img"));
    }
}
