/*
 * Checks the in-app update prompt by publishing version 9 on the test backend, opening
 * MainActivity, and catching the UpgradeDialogActivity intent it starts. Each test then builds the
 * dialog from that intent and drives its buttons. The second argument to the backend decides how
 * strict the dialog is: with "1" the "later" button closes the dialog, and with "2" that button is
 * disabled and neither back nor OK closes it. A helper restores the backend's previous version
 * afterwards, so other tests do not see an update.
 */
package com.evredor.jxmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.evredor.backend.SalesState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.common.UpgradeDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The update prompt: MainActivity asks the backend for the published version and prompts when it is newer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AppTest {

    /** Opens the main screen against a published version 9 and answers the prompt it starts. */
    private static Intent promptFor(String compulsionPush) throws Exception {
        // publishVersion returns the version that was published before, which the finally block
        // restores.
        int old = SalesState.publishVersion(9, compulsionPush);
        try {
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            final Intent[] prompt = new Intent[1];
            // MainActivity may start other activities first, so each poll drains the queue of
            // started intents and keeps only the first one aimed at UpgradeDialogActivity.
            waitUntil(() -> {
                Intent next = shadowOf(main).getNextStartedActivity();
                while (next != null && prompt[0] == null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(UpgradeDialogActivity.class.getName())) {
                        prompt[0] = next;
                    }
                    next = shadowOf(main).getNextStartedActivity();
                }
                return prompt[0] != null;
            });
            return prompt[0];
        } finally {
            // Restores the earlier version even if the wait throws, but always with "1" as the
            // second argument.
            SalesState.publishVersion(old, "1");
        }
    }

    @Test
    public void newerVersionPromptsAndUpdateDownloadsThePackage() throws Exception {
        UpgradeDialogActivity dialog = Robolectric.buildActivity(UpgradeDialogActivity.class, promptFor("1")).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_newVersionNum)).getText().toString().endsWith("9"));
        // The size label comes from the backend's published package data.
        assertEquals("安装包大小：5M", ((TextView) dialog.findViewById(R.id.tv_newVersionSize)).getText().toString());

        dialog.findViewById(R.id.btn_newVerOk).performClick();

        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Pressing update hands exactly one request to DownloadManager and then closes the dialog.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBePutOff() throws Exception {
        ActivityController<UpgradeDialogActivity> controller = Robolectric.buildActivity(UpgradeDialogActivity.class, promptFor("2")).setup();
        UpgradeDialogActivity dialog = controller.get();
        Button later = (Button) dialog.findViewById(R.id.btn_newVerCancel);
        assertFalse(later.isEnabled());

        // Under "2", pressing back and pressing OK both leave the dialog open; only the disabled
        // later button could dismiss it.
        dialog.onBackPressed();
        dialog.findViewById(R.id.btn_newVerOk).performClick();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void optionalUpdateCanBePutOff() throws Exception {
        UpgradeDialogActivity dialog = Robolectric.buildActivity(UpgradeDialogActivity.class, promptFor("1")).setup().get();
        dialog.findViewById(R.id.btn_newVerCancel).performClick();
        assertTrue(dialog.isFinishing());
    }
}
