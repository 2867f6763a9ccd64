/*
 * Exercises the product page against products seeded in the test backend. Most tests open a page
 * through Product.open, which waits until the product has loaded, and close() destroys every
 * screen opened after each test. The specification sheet is opened with Product.sheet. Its size,
 * colour, quantity and confirm controls are then driven while the price, confirm text and toasts
 * are read back. Cart effects are checked by summing quantities in the backend cart, and the one
 * test that alters a seeded product puts its values back.
 */
package com.evredor.jxmall.product;

import static com.evredor.jxmall.product.Product.open;
import static com.evredor.jxmall.product.Product.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.image.ShowBigPictureActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The product page: viewing, specification and quantity, cart, buy now, favourites, reviews. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends AppTest {

    @After
    public void close() throws Exception {
        Product.closeAll();
    }

    /**
     * Sums buyNum over cart lines with that sku number, so two lines of 1 and 2 count as 3. Lines
     * for other skus add 0.
     */
    static int cartLines(String skuNo) {
        int n = 0;
        for (JsonObject line : MallBackend.all("cart")) {
            n += skuNo.equals(MallBackend.str(line, "skuNo")) ? line.get("buyNum").getAsInt() : 0;
        }
        return n;
    }

    @Test
    public void viewingAProductShowsItAndKeepsItInTheHistory() throws Exception {
        DetailActivity detail = open("p1");
        assertEquals("Cotton T-shirt", text(detail, R.id.product_title));
        assertEquals("￥59.00", text(detail, R.id.detail_price));
        assertEquals("好评率:90%", text(detail, R.id.good_rate));
        // The viewed product is recorded locally, and p1 is read back at position 0 of that
        // history.
        assertEquals("p1", DataAccessor.listProducts(detail).get(0).getUid());
    }

    @Test
    public void offShelfDeletedAndSoldOutProductsCannotBeBought() throws Exception {
        DetailActivity offShelf = open("p5");
        // p5 is seeded off the shelf, so its page shows the no-goods panel with the off-shelf
        // text.
        assertEquals(View.VISIBLE, offShelf.findViewById(R.id.detail_no_good).getVisibility());
        assertEquals("商品已下架", text(offShelf, R.id.detail_no_good_text));

        JsonObject p3 = MallBackend.find("products", "productUuid", "p3");
        JsonObject sku = p3.getAsJsonArray("skus").get(0).getAsJsonObject();
        // The seeded backend objects are changed in place, so the page sees zero stock on its next
        // request.
        sku.addProperty("stock", 0);
        try {
            DetailActivity soldOut = open("p3");
            assertEquals(View.VISIBLE, soldOut.findViewById(R.id.sellout).getVisibility());
            assertFalse(soldOut.findViewById(R.id.addcart).isEnabled());
            // Setting delFlag to "0" makes the next page for p3 report the product as deleted.
            p3.addProperty("delFlag", "0");
            assertEquals("商品已删除", text(open("p3"), R.id.detail_no_good_text));
        } finally {
            sku.addProperty("stock", 20);
            p3.addProperty("delFlag", "1");
        }
    }

    @Test
    public void flashSaleProductCountsDownAtTheSalePrice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("item_uid", "p1").putExtra("promotion_item_uid", "fs1");
        final DetailActivity detail = Product.start(DetailActivity.class, intent);
        // A filled seconds field shows the countdown has started, not only that the product
        // loaded.
        waitUntil(() -> detail.item != null && !"".equals(text(detail, R.id.second_tv)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_seckilling).getVisibility());
        assertEquals("距离结束还剩：", text(detail, R.id.tv_introduce));
        assertEquals("￥39.00", text(detail, R.id.skill_detail_price));
    }

    @Test
    public void chosenSpecificationGoesIntoTheCart() throws Exception {
        signIn();
        final DetailActivity detail = open("p1");
        int before = cartLines("P1-BL");
        View sheet = sheet(detail, R.id.addcart);
        withText(sheet, "L").performClick();
        // Picking L alone keeps 59.00. Adding Blue then selects the sku priced 62.00, whose number
        // is P1-BL.
        waitUntil(() -> "59.00".equals(text(detail, R.id.sku_price)));
        withText(sheet, "Blue").performClick();
        waitUntil(() -> "62.00".equals(text(detail, R.id.sku_price)));

        detail.findViewById(R.id.sku_confirm).performClick();
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // One more unit of P1-BL than before, whatever the cart held when the test began.
        assertEquals(before + 1, cartLines("P1-BL"));
        // The cart badge shows after a successful add.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cart_num).getVisibility());
    }

    @Test
    public void quantityAndStockAreChecked() throws Exception {
        final DetailActivity detail = open("p1");
        View sheet = sheet(detail, R.id.addcart);
        // The quantity starts at its floor, so minus only shows the minimum toast.
        detail.findViewById(R.id.sku_minus).performClick();
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());

        EditText number = (EditText) detail.findViewById(R.id.sku_number);
        number.setText("9");
        number.setSelection(1);
        // Typing a second 9 makes "99", beyond the stock, so the change is refused with a toast
        // and the field goes back to "9".
        number.getText().insert(1, "9");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("9", number.getText().toString());

        withText(sheet, "Blue").performClick();
        // In Blue the stock check fails, so the confirm button turns into the out-of-stock label
        // and is disabled.
        waitUntil(() -> "库存不足".equals(text(detail, R.id.sku_confirm)));
        assertFalse(detail.findViewById(R.id.sku_confirm).isEnabled());
    }

    @Test
    public void theSheetTakesAnEmptiedQuantityAndTheWholeStockAndClosesWithNothingFocused() throws Exception {
        final DetailActivity detail = open("p1");
        detail.findViewById(R.id.addcart).performClick();
        waitUntil(() -> detail.findViewById(R.id.sku_number) != null);
        View sheet = detail.findViewById(R.id.sku_root);
        withText(sheet, "Blue").performClick();
        // Starts from an out-of-stock combination, with the confirm button showing the stock
        // label.
        waitUntil(() -> "库存不足".equals(text(detail, R.id.sku_confirm)));
        EditText number = (EditText) detail.findViewById(R.id.sku_number);
        number.setText("8");
        // A quantity of 8 is accepted once size L is picked: the price becomes 62.00 and confirm
        // reads its normal text again.
        withText(sheet, "L").performClick();
        waitUntil(() -> "62.00".equals(text(detail, R.id.sku_price)));
        assertEquals("确定", text(detail, R.id.sku_confirm));

        // An emptied field must not break the buttons: plus and then minus end on the minimum
        // toast.
        number.setText("");
        detail.findViewById(R.id.sku_plus).performClick();
        detail.findViewById(R.id.sku_minus).performClick();
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.sku_close).performClick();
        // Closing removes the sheet fragment, tagged "sku", from the page.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("sku") == null);
    }

    @Test
    public void addingToTheCartResumesAfterSigningIn() throws Exception {
        DetailActivity detail = open("p2");
        sheet(detail, R.id.addcart);
        // Confirming without a signed-in customer starts the login screen, tagged with a login
        // context naming this action.
        detail.findViewById(R.id.sku_confirm).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("detail-addcart", login.getStringExtra("loginContext"));

        // The login intent is opened as a real screen and signed in with the seeded account.
        LoginActivity screen = Product.start(LoginActivity.class, login);
        ((EditText) screen.findViewById(R.id.login_et_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.login_et_password)).setText("abc12345");
        screen.findViewById(R.id.login_tv_login).performClick();
        // After signing in, the pending add runs without another tap, leaving one unit of P2-M.
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartLines("P2-M"));
    }

    @Test
    public void buyNowOpensTheOrderWithTheChosenSku() throws Exception {
        signIn();
        DetailActivity detail = open("p3");
        sheet(detail, R.id.buy);
        // Buy now passes the sku, quantity and product to the order screen as string extras. p3
        // opens on P3-20 with quantity 1 without any choice being made.
        detail.findViewById(R.id.sku_confirm).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("P3-20", order.getStringExtra("skuNo"));
        assertEquals("1", order.getStringExtra("buyNumber"));
        assertEquals("p3", order.getStringExtra("item_uid"));
    }

    @Test
    public void productAndStoreAreFavouritedAndUnfavourited() throws Exception {
        signIn();
        final DetailActivity detail = open("p4");
        // The favourites count is read first, so the checks hold for any seeded value.
        int products = Integer.parseInt(text(detail, R.id.detail_favorite_count));
        detail.findViewById(R.id.collect_product).performClick();
        waitUntil(() -> "已收藏".equals(text(detail, R.id.collect_product)));
        assertEquals(String.valueOf(products + 1), text(detail, R.id.detail_favorite_count));
        detail.findViewById(R.id.collect_product).performClick();
        waitUntil(() -> "收藏".equals(text(detail, R.id.collect_product)));
        assertEquals(String.valueOf(products), text(detail, R.id.detail_favorite_count));

        final String stores = text(detail, R.id.store_collect_count);
        // The store count is a three-character label followed by a number. For example "收藏:12"
        // gives 12, so the expected text after favouriting is "收藏:13".
        final String more = "收藏:" + (Integer.parseInt(stores.substring(3)) + 1);
        detail.findViewById(R.id.collect_store).performClick();
        waitUntil(() -> more.equals(text(detail, R.id.store_collect_count)));
        assertEquals("已收藏", text(detail, R.id.collect_store));
        detail.findViewById(R.id.collect_store).performClick();
        // Unfavouriting restores the first text exactly.
        waitUntil(() -> stores.equals(text(detail, R.id.store_collect_count)));
    }

    @Test
    public void reviewsAreFilteredAndTheirPicturesOpen() throws Exception {
        final DetailActivity detail = open("p1");
        // The reviews live in the page's bottom fragment, whose view holds the filter tabs and the
        // list.
        final View reviews = detail.bottomFragment.getView();
        // Waits until the review counts arrive: two in all, one of them counted good.
        waitUntil(() -> "全部(2)".equals(text(reviews, R.id.comment_all)));
        assertEquals("好评(1)", text(reviews, R.id.comment_good));

        reviews.findViewById(R.id.comment_bad).performClick();
        // No review matches the bad filter, so the empty layout shows.
        waitUntil(() -> reviews.findViewById(R.id.no_comment_layout).getVisibility() == View.VISIBLE);

        reviews.findViewById(R.id.comment_photo).performClick();
        final RecyclerView list = (RecyclerView) reviews.findViewById(R.id.comment_cycler_view);
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        // The photo filter leaves one review. Tapping its second picture opens the viewer at
        // picture 2 of 2.
        list.getChildAt(0).findViewById(R.id.pc_iv_picture2).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowBigPictureActivity.class.getName(), big.getComponent().getClassName());
        ShowBigPictureActivity pictures = Product.start(ShowBigPictureActivity.class, big);
        assertEquals("2/2", text(pictures, R.id.big_picture_page));

        // More opens the full review panel over the page, with the total in its title.
        detail.findViewById(R.id.rate_total_more).performClick();
        assertEquals("评价(2)", text(detail, R.id.all_rate));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.all_rate_background).getVisibility());
    }

    @Test
    public void promotionSheetsOpenAndClose() throws Exception {
        final DetailActivity detail = open("p2");
        detail.findViewById(R.id.relative_product_promotion).performClick();
        // Each promotion sheet is a fragment held by the top fragment. It is checked as visible
        // after the tap and as no longer added after close.
        waitUntil(() -> detail.topFragment.productPromotionFragment.isVisible());
        detail.topFragment.productPromotionFragment.getView().findViewById(R.id.close).performClick();
        waitUntil(() -> !detail.topFragment.productPromotionFragment.isAdded());

        detail.findViewById(R.id.linear_store_promotion).performClick();
        waitUntil(() -> detail.topFragment.storePromotionFragment.isVisible());
        // withText finds the store promotion's seeded text inside the sheet.
        assertTrue(withText(detail.topFragment.storePromotionFragment.getView(), "Spend 100, save 10") != null);
    }
}
