/*
 * Tests the home screen's chat bubble. Tapping the bubble must open ChatActivity, whose web view
 * loads the chat page with the saved token appended, and the local server must answer the page's
 * base path with an HTML document. A second test turns the team's chat flag off on the courier's
 * server record and expects no bubble.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** The chat page from the home screen's chat bubble. */
public class ChatTest extends AppCase {
    @Test
    public void theChatBubbleOpensTheChatPage() throws IOException {
        Activity home = home();
        View bubble = home.findViewById(R.id.iv_chat);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // A down at time 0 and an up 10 ms later at the same point, (5, 5), make a tap with no
        // movement between them.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity chat = Screens.next(home);
        assertTrue(chat instanceof ChatActivity);

        String url = shadowOf((WebView) chat.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The token is read back from the app's own preferences, so the check does not rest on any
        // fixed token value.
        assertEquals("http://127.0.0.1:18080/h5/#/chat?token=" + SharedPreferenceUtil.getString("token"), url);
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + Server.port() + "/h5/").openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("<html>"));
        }
    }

    @Test
    public void noBubbleWhenTheTeamHasNoChat() {
        // The flag is changed on the server record before home() opens the home screen, so that
        // screen already sees the chat turned off.
        CooperationTeamTest.courier(TEL).put("open_chat_func", 0);
        assertEquals(View.GONE, home().findViewById(R.id.iv_chat).getVisibility());
    }
}
