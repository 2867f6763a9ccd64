package com.evredor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evredor.jxmall.AppTest;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Item.Model.ProductSearchParams;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;
import com.evredor.sdk.DataCenter.Item.Model.ProductsResponse;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.NetworkClient;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's calls to the backend stand-in: sign-in, a search, and a call that finds no server. */
@RunWith(RobolectricTestRunner.class)
public class BackendProtocolTest extends AppTest {

    /** Records how a call ended: "success", "refused" (a non-zero return code) or "failure". */
    static final class Outcome implements BusinessCallback, NetworkClient.JsonResultListener {
        String how;
        MKBaseObject reply;

        public void onSuccess(MKBaseObject object) { how = "success"; reply = object; }
        public void onCacheLoaded(MKBaseObject object) { how = "refused"; reply = object; }
        public void onSuccess(JSONObject result) { how = "success"; }
        public void onFailure() { how = "failure"; }

        Outcome await() throws InterruptedException {
            for (int i = 0; how == null && i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    @Test
    public void loginWithTheRightPasswordSignsIn() throws Exception {
        Outcome o = new Outcome();
        UserApi.login("13800000001", "abc12345", o);
        assertEquals("success", o.await().how);
        assertTrue(UserApi.isLoggedIn());
        assertFalse(UserApi.getToken().isEmpty());
    }

    @Test
    public void loginWithAWrongPasswordIsRefusedWithAMessage() throws Exception {
        Outcome o = new Outcome();
        UserApi.login("13800000001", "not-the-password", o);
        assertEquals("refused", o.await().how);
        assertFalse(o.reply.getMessage().isEmpty());
        assertFalse(UserApi.isLoggedIn());
    }

    @Test
    public void searchFindsTheProductsNamingTheKeyword() throws Exception {
        ProductSearchParams params = new ProductSearchParams();
        params.setKeyword("shirt");
        Outcome o = new Outcome();
        ProductApi.searchProducts(1, 20, params, o);
        assertEquals("success", o.await().how);
        ProductsModel[] products = ((ProductsResponse) o.reply).getProducts();
        assertEquals(2, products.length);
        for (ProductsModel p : products) {
            assertTrue(p.getName().toLowerCase().contains("shirt"));
        }
    }

    @Test
    public void aCallThatFindsNoServerEndsInOnFailure() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Outcome o = new Outcome();
        NetworkClient.getInstance().postJson("http://127.0.0.1:" + port + "/api/app/appCall", new HashMap<String, String>(), o);
        assertEquals("failure", o.await().how);
    }
}
