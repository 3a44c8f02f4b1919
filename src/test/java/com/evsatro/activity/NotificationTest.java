/*
 * Follows notices from the home bell: the unread dot, the list, reading a notice, deleting the
 * read ones, and the empty state. read taps a row and polls the server data until that notice is
 * marked read, because the marking happens on the app's own thread. homeAgain starts a fresh home
 * screen so its dot reflects current data.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** The bell → notices; reading one, clearing the read ones; the home screen's unread dot. */
public class NotificationTest extends AppCase {

    private static JSONObject notice(String id) {
        // Finds a notice by id in the server data; it returns null once that notice has been
        // deleted.
        for (Object o : Server.data().getJSONArray("notices")) if (id.equals(((JSONObject) o).getString("notice_id"))) return (JSONObject) o;
        return null;
    }

    /** Taps the notice row at this position and waits for the app's own thread to mark it read. */
    private static Activity read(Activity list, int position, String id) {
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // Polls for up to 3 s of wall time, settling the main looper on each pass, until is_read
        // is "1"; when time runs out the loop simply ends.
        for (long end = System.currentTimeMillis() + 3_000; !"1".equals(notice(id).getString("is_read")) && System.currentTimeMillis() < end; ) {
            Screens.settle();
        }
        // Returns the content screen the tap started.
        return Screens.next(list);
    }

    private static int dot(Activity home) {
        return home.findViewById(R.id.red_point).getVisibility();
    }

    private static Activity homeAgain() {
        // A new home activity recomputes the dot from current data, which the earlier home would
        // not.
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), NormalModeActivity.class));
    }

    @Test
    public void readANoticeClearTheReadOnesAndTheDotFollows() {
        Activity home = home();
        assertEquals(View.VISIBLE, dot(home)); // notices 1 and 3 unread

        Screens.click(home, R.id.rl_notifications);
        Activity list = Screens.next(home);
        assertEquals("通知消息", text(list, R.id.tv_title));
        List<String> rows = Screens.texts(list.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("【系统通知】", "配送员保障计划已开通，每日首单后自动参保。", "【团队通知】", "本周六东区站暂停配送。")));

        // Row 0 holds notice 3.
        Activity content = read(list, 0, "3");
        assertEquals("系统通知", text(content, R.id.tv_notification_title));
        assertEquals("配送员保障计划已开通，每日首单后自动参保。", text(content, R.id.tv_content));
        assertEquals("2024-01-03 08:00:00", text(content, R.id.tv_time));

        Screens.click(list, R.id.tv_delete_read); // notices 2 and 3
        assertEquals(null, notice("3"));
        assertEquals(null, notice("2"));
        rows = Screens.texts(list.findViewById(R.id.recycler_view));
        // Exactly three texts remain, all from notice 1: its time, content and type.
        assertTrue(rows.toString(), rows.size() == 3 && rows.containsAll(List.of("2024-01-02 09:00:00", "本周六东区站暂停配送。", "【团队通知】")));
        assertEquals(View.VISIBLE, dot(homeAgain())); // notice 1 still unread

        // Notice 1 is now at row 0; reading it leaves nothing unread.
        read(list, 0, "1");
        assertEquals(View.GONE, dot(homeAgain()));
        Screens.click(list, R.id.tv_delete_read);
        // Deleting the last read notice leaves the empty state.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_notification).getVisibility());
    }

    @Test
    public void aCourierWithoutNoticesHasNoDotAndAnEmptyList() {
        Server.data().getJSONArray("notices").clear();
        Activity home = home();
        assertEquals(View.GONE, dot(home));
        Screens.click(home, R.id.rl_notifications);
        Activity list = Screens.next(home);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_notification).getVisibility());
        // The empty state replaces the list, which is gone.
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
    }
}
