/*
 * Checks that a POST to a port with no listener reaches the listener's onFailure. A loopback port
 * is taken free from the system and released, so the call has no server to connect to.
 */
package com.evredor.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evredor.jxmall.AppTest;
import com.evredor.sdk.Network.NetworkClient;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app call that finds no server. */
@RunWith(RobolectricTestRunner.class)
public class BackendProtocolTest extends AppTest {

    /** Records how a call ended: "success" or "failure". */
    static final class Outcome implements NetworkClient.JsonResultListener {
        /**
         * Stays null until one of the callbacks runs.
         */
        String how;

        public void onSuccess(JSONObject result) { how = "success"; }
        public void onFailure() { how = "failure"; }

        Outcome await() throws InterruptedException {
            // Polls at most 500 times, 20 ms apart, for about 10 s in all, idling the main looper
            // each time so callbacks posted to it run.
            for (int i = 0; how == null && i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    @Test
    public void aCallThatFindsNoServerEndsInOnFailure() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; closing the socket at the end of the block
        // leaves that port without a listener.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Outcome o = new Outcome();
        NetworkClient.getInstance().postJson("http://127.0.0.1:" + port + "/api/app/appCall", new HashMap<String, String>(), o);
        // If neither callback ran in time, how is still null and the assertion fails.
        assertEquals("failure", o.await().how);
    }
}
