/*
 * Checks the message, ring and speech switches reached from settings. Flipping a switch saves only
 * its own field in the courier's server push config. It also updates the app's in-memory and
 * stored push config, and the new value holds when the screen is reopened. The speech introduction
 * opens from here, and a stopped server gives a network-error toast. flip and checked are
 * package-visible helpers.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** The message, ring and speech switches. */
public class MsgRingSettingTest extends AppCase {
    @Test
    public void turningOffGroupSpeechIsSavedAndHoldsOnComingBack() {
        Activity settings = SettingTest.settings();
        Activity ring = SettingTest.open(settings, R.id.ll_msg_ring_setting);
        assertTrue(ring instanceof MsgRingSettingActivity);
        assertTrue(checked(ring, R.id.switch_group_speak));
        assertTrue(checked(ring, R.id.switch_c22));
        flip(ring, R.id.switch_group_speak);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only group_voice_type changes; accept_voice_type stays "1".
        assertEquals("0", push().getString("group_voice_type"));
        assertEquals("1", push().getString("accept_voice_type"));
        // the push handling reads the new setting: group orders are no longer spoken
        assertEquals("0", GlobalVariables.INSTANCE.getPushConfig().getString("group_voice_type"));
        // The copy saved under the pushConfig preference is updated too.
        assertEquals("0", JSON.parseObject(SharedPreferenceUtil.getString("pushConfig")).getString("group_voice_type"));

        // Finishing and reopening from settings makes the screen load its state afresh.
        ring.finish();
        Activity again = SettingTest.open(settings, R.id.ll_msg_ring_setting);
        assertFalse(checked(again, R.id.switch_group_speak));
        assertTrue(checked(again, R.id.switch_zhipai_speak));
    }

    @Test
    public void eachSwitchKeepsItsOwnSetting() {
        Activity ring = SettingTest.open(SettingTest.settings(), R.id.ll_msg_ring_setting);
        // Switch c21 maps to chat_notice and c2c7 to team_cancel_order; over_timeout_notice is
        // untouched by either.
        flip(ring, R.id.switch_c21);
        flip(ring, R.id.switch_c2c7);
        assertEquals("0", push().getString("chat_notice"));
        assertEquals("0", push().getString("team_cancel_order"));
        assertEquals("1", push().getString("over_timeout_notice"));
        // Flipping c21 back restores "1" without touching c2c7.
        flip(ring, R.id.switch_c21);
        assertEquals("1", push().getString("chat_notice"));
        assertTrue(checked(ring, R.id.switch_c21));
        assertFalse(checked(ring, R.id.switch_c2c7));
    }

    @Test
    public void theSpeechIntroductionOpens() {
        Activity ring = SettingTest.open(SettingTest.settings(), R.id.ll_msg_ring_setting);
        Activity info = SettingTest.open(ring, R.id.tv_speak_info);
        assertTrue(info instanceof SpeakInfoActivity);
        assertEquals("语音播报介绍", text(info, R.id.tv_title));
    }

    @Test
    public void withTheServerGoneTheSwitchSaysNetworkError() {
        Activity ring = SettingTest.open(SettingTest.settings(), R.id.ll_msg_ring_setting);
        // The server is stopped after the screen has loaded, so only the save request fails.
        Server.stop();
        flip(ring, R.id.switch_c3);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a switch, as a finger does, and waits the screen's 0.7 s before it saves. */
    static void flip(Activity a, int id) {
        // performClick toggles the switch just as a tap does.
        a.findViewById(id).performClick();
        // Waiting 800 ms passes the save delay, and settle then runs the request and its reply.
        OrderRows.later(800);
        Screens.settle();
    }

    static boolean checked(Activity a, int id) {
        return ((Switch) a.findViewById(id)).isChecked();
    }

    private static com.alibaba.fastjson.JSONObject push() {
        // The first courier's push_config object in the server data.
        return Server.data().getJSONArray("couriers").getJSONObject(0).getJSONObject("push_config");
    }
}
