/*
 * Tests of how AliyunMessageReceiver handles push events once the home screen is up. push builds
 * the extras the SDK would deliver, with an expiry one minute ahead or behind, and calls
 * onNotification. Effects are then read from the lists, the speech shadow, the latest AlertDialog
 * and the player's current ringtone. Events seen are C1 assigned order, G1 group order, C2/C7
 * cancelled, C3 returned, C10 transferred, C11 auto-accepted, and C13/C19 courier state changes.
 * Expired messages, and messages missing event or expire, change nothing.
 */
package com.evsatro.push.aliyunPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.speech.tts.TextToSpeech;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.NotificationActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.push.PushMediaPlayer;
import com.qpg.distributor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** A push message as the Aliyun push SDK hands it to AliyunMessageReceiver.onNotification. */
public class PushMessageTest extends AppCase {

    @Before
    public void soundsPlay() {
        Home.soundsPlay();
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0); // the phone's media volume is up
    }

    /** Delivers a notification with these extras, expiring in a minute, or expired a minute ago, as the push SDK does. */
    public static void push(String event, String title, String summary, String message, boolean expired, String groupOrder) {
        Map<String, String> extras = new HashMap<>();
        extras.put("event", event);
        extras.put("message", message);
        // expire is in seconds, so ±60 puts it one minute on either side of now.
        extras.put("expire", String.valueOf(System.currentTimeMillis() / 1000 + (expired ? -60 : 60)));
        extras.put("is_group_order", groupOrder);
        OrderRows.later(1100); // it arrives a moment later (after the home screen's own 接单设置 reminder)
        new AliyunMessageReceiver().onNotification(RuntimeEnvironment.getApplication(), title, summary, extras);
        // This lets the receiver's queued work (list reloads, dialogs, sounds) run before the test
        // checks anything.
        Screens.settle();
    }

    /** The sound the push player plays now (its res/raw id), or 0 if none plays. */
    static int playing() {
        Ringtone r = ReflectionHelpers.getField(PushMediaPlayer.INSTANCE, "mRingtone");
        // The ringtone Uri's last segment is parsed as the raw resource id. No ringtone, or one
        // that has stopped, gives 0.
        return r == null || !r.isPlaying() ? 0 : Integer.parseInt(r.getUri().getLastPathSegment());
    }

    /** A copy of a seeded order under a new id and number. */
    static void newOrder(String from, String id, String mark) {
        // The clone gets a new id and order_mark and is appended. The next reload of the list
        // therefore shows one more row.
        JSONObject o = (JSONObject) OrderRows.order(from).clone();
        o.put("order_id", id);
        o.put("order_mark", mark);
        Server.data().getJSONArray("orders").add(o);
    }

    @Test
    public void aNewAssignedOrderIsSpokenAndTheListRefreshes() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA); // the phone speaks Chinese
        Activity home = home();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is called by hand, so the speech engine counts as ready when the push
        // arrives.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // its speech engine is ready
        Screens.clickText(home, "指派单");
        assertEquals(1, Home.count(Home.assigned(home)));
        newOrder("103", "190", "90");

        push("C1", "新订单", "您有新的指派订单", "您有新的指派订单，请及时处理", false, "0");
        // The assigned list grows from 1 to 2, which shows it was reloaded from the server.
        assertEquals(2, Home.count(Home.assigned(home)));
        assertEquals("您有新的指派订单，请及时处理", shadowOf(tts).getLastSpokenText());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("您有新的指派订单，请及时处理", shadowOf(d).getMessage().toString());
        // The dialog title is the app name string followed by 您有新的订单.
        assertEquals(RuntimeEnvironment.getApplication().getString(org.litepal.R.string.app_name) + "您有新的订单", shadowOf(d).getTitle().toString());
    }

    @Test
    public void aNewGroupOrderPlaysItsSoundWhenTheVoiceIsOffAndThePoolRefreshes() {
        OrderRows.courier().getJSONObject("push_config").put("group_voice_type", "0");
        Activity home = home();
        assertEquals(2, Home.count(Home.pool(home)));
        newOrder("101", "191", "91");

        push("G1", "群组新订单", "东区站有新订单", "东区站有新订单", false, "1");
        assertEquals(3, Home.count(Home.pool(home)));
        // With group_voice_type "0", the G1 sound plays instead of speech, and the pool grows from
        // 2 to 3.
        assertEquals(R.raw.g1qunyouxindingdan, playing());
    }

    @Test
    public void aCancelledOrderPlaysItsSoundAndItsNoticeOpensTheNotices() {
        Activity home = home();
        push("C2", "订单T2024010104已被撤销", "订单已撤销", "订单T2024010104已被撤销", false, "0");
        assertEquals(R.raw.c2c7chexiao, playing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("系统通知", shadowOf(d).getTitle().toString());
        assertEquals("订单T2024010104已被撤销", shadowOf(d).getMessage().toString());

        // The positive button of the cancellation notice opens NotificationActivity with the list
        // of notices.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 查看
        Screens.settle();
        Activity notices = Screens.next(home);
        assertTrue(notices instanceof NotificationActivity);
        List<String> rows = Screens.texts(notices.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.contains("本周六东区站暂停配送。"));
    }

    @Test
    public void returnedTransferredAndAutoAcceptedOrdersPlayTheirSounds() {
        OrderRows.courier().getJSONObject("push_config").put("accept_voice_type", "0");
        home();
        push("C3", "订单T2024010104被退回", "订单被退回", "", false, "0");
        assertEquals(R.raw.c3beituihui, playing());
        push("C7", "订单T2024010105已被撤销", "订单已撤销", "", false, "0");
        // C7 plays the same sound as C2.
        assertEquals(R.raw.c2c7chexiao, playing());
        push("C11", "订单T2024010106已自动接单", "自动接单", "您有自动接单的订单", false, "0");
        assertEquals(R.raw.c11zidongjiedan, playing());
        // For C11 the dialog shows the notification title, not the message extra "您有自动接单的订单".
        assertEquals("订单T2024010106已自动接单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        push("C10", "订单T2024010104已被转派", "订单被转派", "", false, "0");
        assertEquals(R.raw.c10dingdanbeizhuanpai, playing());
        assertEquals("订单T2024010104已被转派", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anExpiredOrIncompleteMessageIsDropped() {
        Activity home = home();
        // The home screen's own reminder fires before the baseline is taken, so its dialog is not
        // mistaken for one caused by the pushes below.
        OrderRows.later(1100); // the home screen's own 接单设置 reminder
        Ringtone before = ReflectionHelpers.getField(PushMediaPlayer.INSTANCE, "mRingtone");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        push("C2", "订单T2024010104已被撤销", "订单已撤销", "", true, "0");
        Map<String, String> extras = new HashMap<>();
        extras.put("expire", String.valueOf(System.currentTimeMillis() / 1000 + 60));
        new AliyunMessageReceiver().onNotification(RuntimeEnvironment.getApplication(), "快跑者", "今日活动", extras); // no event
        extras.clear();
        extras.put("event", "C2");
        new AliyunMessageReceiver().onNotification(RuntimeEnvironment.getApplication(), "订单已撤销", "", extras); // no expire
        Screens.settle();
        // The same ringtone object and the same latest dialog show that none of the three messages
        // played a sound or opened a dialog.
        assertSame(before, ReflectionHelpers.getField(PushMediaPlayer.INSTANCE, "mRingtone"));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // No screen was started either.
        assertNull(Screens.next(home));
    }

    @Test
    public void theTeamChangingTheCourierReloadsIt() {
        Activity home = home();
        assertEquals("您当前在接单中", text(home, R.id.tv_change_state));
        OrderRows.courier().put("state", "-1"); // the team put the courier off duty
        push("C19", "状态变更", "", "", false, "0");
        // The C19 push alone makes the home screen reload the courier and show the new state.
        assertEquals("您当前在休息中", text(home, R.id.tv_change_state));

        OrderRows.courier().put("state", "0");
        push("C13", "状态变更通知", "团队已将您设为接单中", "", false, "0");
        assertEquals("您当前在接单中", text(home, R.id.tv_change_state));
        // C13 also reloads the state, and it shows the notification summary in a dialog.
        assertEquals("团队已将您设为接单中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tappingTheNotificationOpensTheHomeScreen() {
        Activity centre = meCentre();
        // The extras arrive here as a JSON string holding the event.
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "新订单", "您有新的指派订单", "{\"event\":\"C1\"}");
        Screens.settle();
        assertTrue(Screens.next(centre) instanceof NormalModeActivity);
        assertTrue(centre.isDestroyed()); // it opens as a new task, without the screens that were open
    }
}
