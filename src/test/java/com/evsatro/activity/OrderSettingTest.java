/*
 * Covers the 订单相关设置 screens, which appear only when the courier's is_open_own_app_config is 1.
 * hub() sets that flag, opens the settings and the hub, and keeps the settings screen in a static
 * field; reopen() uses it to finish the hub and open a fresh one. Some choices are kept in
 * SharedPreferenceUtil and others on the first courier in Server.data(). Each test checks the
 * store, the hub label after reopening and, where relevant, how the home pool shows the change.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Home;
import standin.Screens;
import standin.Server;

/** The order display settings of a courier whose team lets it set them. */
public class OrderSettingTest extends AppCase {
    /**
     * Settings screen from the last hub() call. reopen() needs it, so hub() must run first in each
     * test that reopens.
     */
    private static Activity settings;

    @Test
    public void swipeToGrabIsKeptOnThePhoneAndThePoolFollowsIt() {
        Activity hub = hub();
        assertEquals("点击抢单", text(hub, R.id.tv_grab_button_style));
        // The default label is 点击抢单. Choosing the first swipe option and saving writes swipeButton
        // to the phone and closes the screen.
        Activity grab = SettingTest.open(hub, R.id.ll_set_grab_button_style);
        assertTrue(grab instanceof GrabSwipeButtonSettingActivity);
        Screens.click(grab, R.id.rb_grab_swipe_button_1);
        Screens.click(grab, R.id.btn_save);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(grab.isFinishing());
        assertTrue(SharedPreferenceUtil.getBoolean("swipeButton", false));
        // The new label is checked on a fresh hub from reopen(), not on the one that was already
        // open.
        assertEquals("滑动抢单", text(reopen(hub), R.id.tv_grab_button_style));

        // Row 1 of the pool then shows the swipe control and hides the main button.
        View row = Home.row(Home.pool(home()), "1");
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_swipe_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_main).getVisibility());
    }

    @Test
    public void byGroupLayoutIsKeptOnThePhoneAndThePoolShowsTheGroups() {
        Activity hub = hub();
        assertEquals("按单显示", text(hub, R.id.tv_group_list_style));
        Activity style = SettingTest.open(hub, R.id.ll_set_group_list_style);
        Screens.click(style, R.id.rb_according_to_group);
        Screens.click(style, R.id.btn_save);
        // The group layout is kept on the phone as the int 1; 0 is the default read here.
        assertEquals(1, SharedPreferenceUtil.getInt("group_list_style", 0));
        assertEquals("按群显示", text(reopen(hub), R.id.tv_group_list_style));

        Activity home = home();
        // With the group layout the pool lists the group 东区站, and no row is found by key 1.
        assertTrue(Screens.texts(Home.pool(home)).toString(), Screens.texts(Home.pool(home)).contains("东区站"));
        assertEquals(null, Home.row(Home.pool(home), "1"));
    }

    @Test
    public void handRefreshIsSavedOnTheServer() {
        Activity hub = hub();
        assertEquals("不显示", text(hub, R.id.tv_hand_refresh_status));
        Activity refresh = SettingTest.open(hub, R.id.ll_hand_refresh);
        Screens.click(refresh, R.id.rb_hand_refresh_1);
        Screens.click(refresh, R.id.btn_save);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Unlike the phone-kept choices, hand refresh is stored as 1 on the server's courier
        // record.
        assertEquals(1, courier().getIntValue("hand_refresh_group_order"));
        assertEquals("显示", text(reopen(hub), R.id.tv_hand_refresh_status));

        // a new pool order pushed: the pool offers a hand refresh instead of reloading
        View pool = (View) Home.pool(home()).getParent().getParent();
        EventBus.getDefault().post(new MessageEvent("groupOrder"));
        // settle lets the event's handling run before the bar is checked.
        Screens.settle();
        assertEquals(View.VISIBLE, pool.findViewById(R.id.ll_hand_refresh).getVisibility());
    }

    @Test
    public void groupAndCourierOrderSortingAreSavedOnTheServer() {
        Activity hub = hub();
        Activity group = SettingTest.open(hub, R.id.ll_group_order);
        assertEquals(View.VISIBLE, group.findViewById(R.id.iv_0_check).getVisibility());
        // Option 0 is checked at first. Tapping option 2 saves at once, with no save button, moves
        // the check mark and writes group_order 2.
        Screens.click(group, R.id.cl_2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, group.findViewById(R.id.iv_2_check).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.iv_0_check).getVisibility());
        assertEquals("2", courier().getString("group_order"));
        // Finishing this screen returns to the hub, from which the courier order screen is opened.
        group.finish();

        Activity mine = SettingTest.open(hub, R.id.ll_courier_order);
        Screens.click(mine, R.id.cl_3);
        assertEquals("3", courier().getString("courier_order"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_3_check).getVisibility());
        Activity again = reopen(hub);
        // Both labels read 最近优先 although group_order is 2 and courier_order is 3, so the two lists
        // number their options differently.
        assertEquals("最近优先", text(again, R.id.tv_group_order));
        assertEquals("最近优先", text(again, R.id.tv_courier_order));
    }

    @Test
    public void orderNotesShowInTheListsOnceTurnedOn() {
        // The note is put on order 101 first, so the pool can show it once is_show_order_note is
        // 1.
        Home.row("orders", "order_id", "101").put("order_note", "多放辣椒");
        Activity note = SettingTest.open(hub(), R.id.ll_show_order_note);
        Screens.click(note, R.id.rb_show_note_1);
        Screens.click(note, R.id.btn_save);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, courier().getIntValue("is_show_order_note"));

        View row = Home.row(Home.pool(home()), "1");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_note).getVisibility());
        assertEquals("多放辣椒", ((android.widget.TextView) row.findViewById(R.id.tv_note)).getText().toString());
    }

    @Test
    public void chatEntryCanBeTurnedOff() {
        Activity hub = hub();
        assertEquals("显示", text(hub, R.id.tv_open_chat));
        Activity chat = SettingTest.open(hub, R.id.ll_open_chat);
        Screens.click(chat, R.id.rb_open_chat_0);
        Screens.click(chat, R.id.btn_save);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, courier().getIntValue("open_chat_func"));
        assertEquals("不显示", text(reopen(hub), R.id.tv_open_chat));
    }

    @Test
    public void aTeamThatDoesNotOpenItHidesTheOrderSettings() {
        // Without hub(), the flag stays as seeded, and the settings screen hides the entry.
        assertEquals(View.GONE, SettingTest.settings().findViewById(R.id.ll_order_setting).getVisibility());
    }

    @Test
    public void aTeamClosingItMeanwhileRefusesTheChange() {
        Activity chat = SettingTest.open(hub(), R.id.ll_open_chat);
        // The flag is cleared after the screen opened. The save is refused: open_chat_func stays 1
        // and the screen stays open.
        courier().put("is_open_own_app_config", "0");
        Screens.click(chat, R.id.rb_open_chat_0);
        Screens.click(chat, R.id.btn_save);
        assertEquals("团队未开放订单相关设置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, courier().getIntValue("open_chat_func"));
        assertTrue(!chat.isFinishing());
    }

    /** Logs in as a courier whose team lets it set its own order display: 设置 → 订单相关设置. */
    private static Activity hub() {
        // The flag is the string 1. It is set before the settings screen opens so that the entry
        // is visible.
        courier().put("is_open_own_app_config", "1");
        settings = SettingTest.settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_order_setting).getVisibility());
        Activity hub = SettingTest.open(settings, R.id.ll_order_setting);
        assertTrue(hub instanceof OrderSettingActivity);
        return hub;
    }

    /** Leaves the order settings and comes back to them from the settings screen. */
    private static Activity reopen(Activity hub) {
        hub.finish();
        return SettingTest.open(settings, R.id.ll_order_setting);
    }

    /**
     * The logged-in courier is taken as the first entry of couriers in the server data.
     */
    private static JSONObject courier() {
        return Server.data().getJSONArray("couriers").getJSONObject(0);
    }
}
