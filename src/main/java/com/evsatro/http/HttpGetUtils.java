/*
 * Offers two network helpers: a connectivity check through ConnectivityManager, and a blocking
 * form POST over HttpURLConnection. The POST adds the shared headers from CommonUtils.getHeader
 * and returns the body decoded as UTF-8.
 */
package com.evsatro.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evsatro.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpGetUtils {

    /**
     * 网络是否可用
     */
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all; isAvailable further excludes a network
        // that exists but cannot be used.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 同步POST表单，返回内容（失败返回空串），不能在主线程调用
     */
    public static String getURLResponsePost(String url, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Connecting and reading may each wait at most 10 seconds. A timeout lands in the
            // catch block and yields an empty string.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The shared headers are set after Content-Type, so a same-named entry from getHeader
            // replaces it.
            for (Map.Entry<String, String> e : CommonUtils.getHeader().entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            conn.disconnect();
            return result.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
