/*
 * Checks that a JSONCallBack whose request gets an HTTP 200 answer with an HTML body, not JSON,
 * reports a fastjson JSONException through onError and never calls onResponse. A throwaway local
 * HttpServer serves that body, OkHttpUtils fetches it, and the test then idles Robolectric's main
 * looper until one of the two callbacks has recorded something.
 */
package com.evsatro.http;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class JSONCallBackTest {

    @Test
    public void nonJsonAnswerReachesOnError() throws Exception {
        // Port 0 makes the system pick a free port on the loopback address, and getPort reads it
        // back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 ensures the failure comes from parsing the body, not from the HTTP
            // status.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // One-element arrays let the anonymous callback write results that the enclosing method
        // can still read.
        Exception[] error = {null};
        JSONObject[] response = {null};
        try {
            OkHttpUtils.get().url("http://127.0.0.1:" + server.getAddress().getPort() + "/").build()
                    .execute(new JSONCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            error[0] = e;
                        }

                        @Override
                        public void onResponse(JSONObject res, int id) {
                            response[0] = res;
                        }
                    });
            // Robolectric's main looper only runs queued work when idled, so the loop idles it
            // every 10 ms until a callback fires or ten seconds pass.
            long deadline = System.currentTimeMillis() + 10000;
            while (error[0] == null && response[0] == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            // Stopping in finally frees the port even when the request or the wait throws.
            server.stop(0);
        }
        // The assertion message is the recorded exception as text, or "null" if the wait timed
        // out.
        assertTrue(String.valueOf(error[0]), error[0] instanceof com.alibaba.fastjson.JSONException);
        assertNull(response[0]);
    }
}
