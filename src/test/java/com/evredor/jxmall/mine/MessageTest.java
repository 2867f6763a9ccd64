/*
 * Builds the message screen, taps the first row of its category list and checks that the tap
 * starts the message detail screen.
 */
package com.evredor.jxmall.mine;

import android.widget.ListView;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MessageActivity;
import com.evredor.jxmall.activity.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages: a category row opens the message list (the screens hold no data). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {

    @Test
    public void aRowOpensTheMessages() {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_message);
        // The click goes to position 0 with the first laid-out child as its view, so the list
        // needs at least one row after setup.
        list.performItemClick(list.getChildAt(0), 0, 0);
        follow(screen, MessageDetailActivity.class);
    }
}
