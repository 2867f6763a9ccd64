/*
 * Publishes a review for a received order and then finds it among my reviews, with the image
 * picker fed by a fake media store. Photos answers queries with one row pointing at a small JPEG
 * written once per class. setUp registers it under the media store authority after readying the
 * customer. review opens the review screen from the to-review tab, and pickPhoto walks the picker
 * and hands its result back to the review screen by hand.
 */
package com.evredor.jxmall.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.evredor.backend.MallBackend;
import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.comment.PublishCommentActivity;
import com.evredor.jxmall.activity.mine.MyEvaluationActivity;
import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Reviewing a received order with stars, text and a picked photo, then browsing my reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends AppTest {

    /** The device's pictures as the media store lists them: one photo file. */
    public static class Photos extends ContentProvider {
        /**
         * Set by photo() before any test runs. Every query returns this path, whatever the uri,
         * projection or selection.
         */
        static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Only the DATA column is offered, in a single row, so the picker sees one picture at
            // that path.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @BeforeClass
    public static void photo() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // A new 16 by 16 RGB image is all black, which is enough for a decodable JPEG file on
        // disk.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Photos.path = photo.getAbsolutePath();
    }

    @Before
    public void setUp() throws Exception {
        Orders.ready();
        // Registered for each test so that MediaStore queries from the picker reach this provider.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
    }

    /** The review screen, opened from the card of a received order. */
    static PublishCommentActivity review() throws Exception {
        MyOrderActivity orders = OrderListTest.open("4");
        OrderListTest.card(orders, 1).findViewById(R.id.btn_right).performClick();
        return follow(orders, PublishCommentActivity.class);
    }

    /** The photo cells of the first item; the last is the add cell while there is room. */
    static RecyclerView photos(PublishCommentActivity review) {
        return (RecyclerView) review.findViewById(R.id.comment_rv_show);
    }

    /** Taps the add cell, picks the device's photo in the picker and hands its answer back. */
    static void pickPhoto(PublishCommentActivity review) {
        photos(review).getChildAt(photos(review).getChildCount() - 1).performClick();
        ImageGridActivity picker = follow(review, ImageGridActivity.class);
        GridView grid = (GridView) picker.findViewById(android.R.id.list);
        // Item 0 is the only photo the fake store offers, and clicking it by position selects it
        // without a row view.
        grid.performItemClick(null, 0, 0);
        picker.findViewById(android.R.id.button1).performClick();
        // The started-for-result intent carries the request the review screen made, which
        // receiveResult needs to route the picker's answer back.
        Intent request = shadowOf(review).getNextStartedActivityForResult().intent;
        shadowOf(review).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling the main looper lets the review screen apply the result before callers count
        // cells.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewsWithAPhotoAndShowsItInMyReviews() throws Exception {
        JsonObject order = OrderState.received(OrderState.place("p1", "P1-RM", 1));
        PublishCommentActivity review = review();
        // One cell means only the add cell is shown before a photo is picked.
        waitUntil(() -> photos(review).getChildCount() == 1);
        pickPhoto(review);
        // Two cells: the picked photo and the add cell.
        waitUntil(() -> photos(review).getChildCount() == 2);
        review.findViewById(R.id.iv_goods_star_4).performClick();
        EditText text = (EditText) review.findViewById(R.id.et_goods_evaluate);
        text.setText("Nice shirts");
        // "Nice shirts" has 11 characters, so deleting 10 to 11 removes the final "s". The stored
        // "Nice shirt" shows the text is read after the edit.
        text.getText().delete(10, 11);
        review.findViewById(R.id.iv_shops_star_3).performClick();
        review.findViewById(R.id.btn_commit).performClick();
        // The screen moves on once the review is accepted, so the test waits for both the appraise
        // count and a started screen.
        waitUntil(() -> OrderState.appraises() == 1 && shadowOf(review).peekNextStartedActivity() != null);
        JsonObject app = MallBackend.find("appraises", "customerUuid", "u1");
        assertEquals("4", app.getAsJsonObject("productAppraise").get("appScore").getAsString());
        assertEquals("Nice shirt", app.getAsJsonObject("productAppraise").get("appContent").getAsString());
        assertEquals(1, app.getAsJsonArray("picList").size());
        assertEquals("3", MallBackend.find("storeAppraises", "customerUuid", "u1").get("storeScore").getAsString());
        // The order's comment state becomes "2" once reviewed.
        assertEquals("2", order.get("commentState").getAsString());

        MyEvaluationActivity mine = follow(review, MyEvaluationActivity.class);
        waitUntil(() -> ((RecyclerView) mine.findViewById(R.id.rcv_all_evaluate)).getChildCount() == 1);
        mine.findViewById(R.id.tv_picture_evaluate).performClick();
        // The picture list may not exist until its tab is tapped, so the wait checks for the view
        // before counting.
        waitUntil(() -> mine.findViewById(R.id.rcv_picture_evaluate) != null
                && ((RecyclerView) mine.findViewById(R.id.rcv_picture_evaluate)).getChildCount() == 1);
    }

    @Test
    public void aPhotoCanBeTakenOffBeforeSending() throws Exception {
        OrderState.received(OrderState.place("p1", "P1-RM", 1));
        PublishCommentActivity review = review();
        waitUntil(() -> photos(review).getChildCount() == 1);
        pickPhoto(review);
        waitUntil(() -> photos(review).getChildCount() == 2);
        // Cell 0 is the picked photo; tapping it opens the preview screen with a delete button.
        photos(review).getChildAt(0).performClick();
        ImagePreviewDelActivity preview = follow(review, ImagePreviewDelActivity.class);
        preview.findViewById(android.R.id.button1).performClick();
        Intent request = shadowOf(review).getNextStartedActivityForResult().intent;
        shadowOf(review).receiveResult(request, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Back to one cell, the add cell alone, once the deleted photo is gone.
        waitUntil(() -> photos(review).getChildCount() == 1);
    }
}
