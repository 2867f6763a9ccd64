/*
 * Checks the requests the SDK puts in the Volley queue without sending them: the query string
 * getJson builds, and the encrypted body callAppApi posts. takeQueued cancels every queued request
 * and hands them back, so each test reads the queued requests themselves. The app call body is
 * opened with the same AES key and mode the app uses, then its JSON is checked.
 */
package com.evredor.sdk;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.utils.Encryptor;
import com.evredor.sdk.Business.ApiOperations;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the SDK builds its requests: the GET query and the encrypted app call body. */
@RunWith(RobolectricTestRunner.class)
public class SdkRequestTest extends AppTest {

    private static final NetworkClient.JsonResultListener IGNORE = new NetworkClient.JsonResultListener() {
        @Override public void onSuccess(JSONObject result) { }
        @Override public void onFailure() { }
    };

    /** Takes the requests still in the queue out of it (cancelling them) and returns them. */
    private static List<Request<?>> takeQueued() {
        final List<Request<?>> taken = new ArrayList<>();
        // A filter that returns true for each request both records it and cancels it, which
        // empties the queue.
        NetworkClient.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                taken.add(request);
                return true;
            }
        });
        return taken;
    }

    @Test
    public void getJsonAppendsEncodedParamsToTheQuery() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("k", "v b");
        // Port 9 on loopback is never contacted, since the request is taken out of the queue
        // below.
        NetworkClient.getInstance().getJson("http://127.0.0.1:9/list?x=1", params, IGNORE);

        List<String> urls = new ArrayList<>();
        for (Request<?> request : takeQueued()) urls.add(request.getUrl());
        // The param is appended with "&" since the URL already has a query, and the space in "v b"
        // is form-encoded as "+".
        assertTrue(urls.toString(), urls.contains("http://127.0.0.1:9/list?x=1&k=v+b"));
    }

    @Test
    public void callAppApiPostsTheOperationAndParamsEncrypted() throws Exception {
        // The token is stored first, and the posted map must then carry t1.
        PreferenceUtil.putString("token", "t1");
        Map<String, String> params = new LinkedHashMap<>(CommonParams.getCommonParams());
        params.put("nowPage", "2");
        MKNetworkWrap.getInstance().callAppApi("getCart", params, IGNORE);

        JSONObject sent = null;
        for (Request<?> request : takeQueued()) {
            // Other queued requests are skipped; only bodies posted to the app call URL are
            // decrypted.
            if (!ApiOperations.APP_CALL_URL.equals(request.getUrl())) continue;
            String body = new String(request.getBody(), "UTF-8");
            // Takes the jsonParam field of the form body, up to the next "&" or the end.
            String field = body.substring(body.indexOf("jsonParam=") + "jsonParam=".length()).split("&")[0];
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Encryptor.KEY.getBytes("UTF-8"), "AES"));
            // Reverses the body encoding: URL-decode, Base64 without line wraps, then
            // AES/ECB/PKCS5 with Encryptor.KEY, giving JSON with an opetype and a map.
            JSONObject json = new JSONObject(new String(cipher.doFinal(Base64.decode(URLDecoder.decode(field, "UTF-8"), Base64.NO_WRAP)), "UTF-8"));
            if ("getCart".equals(json.getString("opetype"))) sent = json;
        }
        // The map arrives as a JSON string inside the JSON; if no getCart call was found, sent is
        // still null and the test fails here.
        JSONObject map = new JSONObject(sent.getString("map"));
        assertEquals("t1", map.getString("token"));
        assertEquals("2", map.getString("nowPage"));
    }
}
