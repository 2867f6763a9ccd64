/*
 * Exercises, under Robolectric, the reply cache behind MKNetworkWrap.requestWithCache and the
 * product history kept by DataAccessor, both against the application context. The first test makes
 * a request whose reply comes later through the main looper, then a second request that must be
 * answered at once with the same JSON. The second test saves, lists and clears products.
 */
package com.evredor.sdk.dataprovider;

import android.content.Context;
import android.os.Looper;

import com.evredor.jxmall.AppTest;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.dataprovider.model.ProductInfo;
import com.evredor.sdk.util.CommonParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SQLite reply cache and product history, through QWDataProvider as the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest extends AppTest {

    @Test
    public void aReplyIsCachedAndThenServedFromTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<JSONObject> replies = new ArrayList<>();
        NetworkClient.JsonResultListener listener = new NetworkClient.JsonResultListener() {
            // Only successes are recorded, so a failing request leaves the list empty, the wait
            // loop runs out and the first assertion fails.
            @Override public void onSuccess(JSONObject result) { replies.add(result); }
            @Override public void onFailure() { }
        };

        MKNetworkWrap.getInstance().requestWithCache(context, "getIndex", CommonParams.getCommonParams(), listener, false);
        // Idles the main looper and sleeps for up to 200 rounds of 25 ms (about 5 seconds),
        // stopping as soon as a reply is recorded.
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(1, replies.size());

        // No looper pumping follows, so this call with null params and a last argument of true
        // must deliver its reply before returning.
        MKNetworkWrap.getInstance().requestWithCache(context, "getIndex", null, listener, true);
        assertEquals(2, replies.size());
        assertEquals(replies.get(0).toString(), replies.get(1).toString());
    }

    @Test
    public void historyKeepsOneRowPerProductUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        ProductInfo first = new ProductInfo();
        first.setKeyId("p1");
        first.setName("old");
        DataAccessor.saveProduct(context, first);
        first.setName("new");
        // Saving key id p1 a second time must replace its row rather than add one, so the list
        // below holds 2 rows, not 3, and p1 carries the later name.
        DataAccessor.saveProduct(context, first);
        ProductInfo second = new ProductInfo();
        second.setKeyId("p2");
        DataAccessor.saveProduct(context, second);

        List<ProductInfo> history = DataAccessor.listProducts(context);
        assertEquals(2, history.size());
        for (ProductInfo info : history) {
            if ("p1".equals(info.getKeyId())) assertEquals("new", info.getName());
        }

        DataAccessor.clearProductHistory(context);
        assertTrue(DataAccessor.listProducts(context).isEmpty());
    }
}
