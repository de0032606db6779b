/*
 * Runs two shared helpers directly under Robolectric, with no screen involved. The first posts
 * through VolleyHttpClient to a throwaway local HTTP server and waits for the listener's success
 * callback. The second reads one asset twice through FileUtil.getFromAssets with the same
 * application context and expects the same text both times.
 */
package com.talsaria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.talsaria.ui.http.RequestListener;
import com.talsaria.ui.http.VolleyHttpClient;
import com.talsaria.ui.util.FileUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request and file helpers the screens share, run directly on plain input. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    // the product screens' request: an answer whose Content-Type names no charset is read as UTF-8
    @Test
    public void answerWithoutCharsetIsReadAsUtf8() throws IOException {
        byte[] body = "{\"orgName\":\"山东分公司\"}".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free loopback port, which is read back below through
        // getAddress; backlog 0 takes the default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // The header names no charset on purpose, so the client's own default decides how the
            // multi-byte body is decoded.
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is the byte count of the UTF-8 body, not its character count; each
            // Chinese character here takes three bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            // A one-slot array because the anonymous listener can only capture effectively final
            // locals; only the success callback fills it.
            JSONObject[] answer = new JSONObject[1];
            new VolleyHttpClient(RuntimeEnvironment.getApplication()).post("http://127.0.0.1:"
                    + http.getAddress().getPort() + "/product.act", new JSONObject(), new RequestListener() {
                        public void onPreRequest() {
                        }

                        public void onRequestSuccess(JSONObject response) {
                            answer[0] = response;
                        }

                        public void onRequestError(int errorCode, String msg) {
                        }

                        public void onRequestFail(int errorCode, String msg) {
                        }
                    });
            // The error and fail callbacks leave the slot null, so on those paths this condition
            // never becomes true.
            AppDriver.idleUntil(() -> answer[0] != null);
            assertEquals("山东分公司", answer[0].optString("orgName"));
        } finally {
            // Stopped with no delay in finally, so the port is released even when the assertion
            // throws.
            http.stop(0);
        }
    }

    // the app's AssetManager stays open for the next read
    @Test
    public void assetReadsTheSameTheSecondTime() {
        Application app = RuntimeEnvironment.getApplication();
        String first = FileUtil.getFromAssets("geoid_map/README.md", app);
        // A non-empty first read keeps the equality check below from passing just because both
        // reads came back empty.
        assertFalse(first.isEmpty());
        assertEquals(first, FileUtil.getFromAssets("geoid_map/README.md", app));
    }
}
