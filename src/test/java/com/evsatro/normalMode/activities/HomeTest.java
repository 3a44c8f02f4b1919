/*
 * Tests the main screen after log-in: the state line, tabs, notice dot and order counts, then the
 * my-orders tabs. It checks that recreation keeps a single list. It also covers going off and on
 * duty, where a team asking a deposit blocks going on duty until it is paid. Another case covers a
 * team that wants a reason, which sends an application instead of changing state. launchAndLogIn
 * walks from the launcher through consent and intro to log-in.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** The home screen after log-in, going on and off duty. */
public class HomeTest extends AppCase {
    @Test
    public void homeShowsTheHomeMyOrdersNoticeDotAndState() {
        Activity home = Screens.next(launchAndLogIn());
        assertTrue(home instanceof NormalModeActivity);
        List<String> shown = Screens.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("您当前在接单中", "群抢单", "指派单", "待接单", "我的订单")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_point).getVisibility()); // one unread notice
        assertEquals(2, Home.count(Home.pool(home))); // 101, 102
        Screens.clickText(home, "指派单");
        assertEquals(1, Home.count(Home.assigned(home))); // 103 assigned

        Screens.click(home, R.id.ll_my_order);
        shown = Screens.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("搜索", "待取单", "配送中", "已送达")));
        assertEquals(1, Home.count(OrderRows.list((FragmentActivity) home, 3))); // 104
        OrderRows.tab((FragmentActivity) home, "配送中");
        assertEquals(2, Home.count(OrderRows.list((FragmentActivity) home, 4))); // 105, 108
        OrderRows.tab((FragmentActivity) home, "已送达");
        // Leaving for a far tab and returning makes the pager rebuild the page, which must load
        // its one row again.
        OrderRows.tab((FragmentActivity) home, "配送中"); // the pager builds 待取单's page again
        assertEquals(1, Home.count(OrderRows.list((FragmentActivity) home, 3)));

        home = Screens.recreate(home); // a rotation: one list, not the old one under a new one
        assertEquals(1, Screens.shownIn(home, R.id.fl_content));
    }

    @Test
    public void goOffDutyThenOnDutyOnceTheDepositIsPaid() {
        Activity home = home();
        Screens.click(home, R.id.ll_change_state);
        // Going off duty asks for confirmation and then stores state "-1".
        assertEquals("是否确认进入休息状态", Home.message(home));
        Home.answer(home, AlertDialog.BUTTON_POSITIVE);
        assertEquals("您当前在休息中", text(home, R.id.tv_change_state));
        assertEquals("-1", courier().getString("state"));
        assertTrue(Screens.texts(home.getWindow().getDecorView()).contains("休息中"));

        Screens.click(home, R.id.ll_change_state); // a resting courier of a team asking a deposit
        assertTrue(Screens.texts(Screens.dialogs(home).get(0).getWindow().getDecorView()).contains("请先缴纳押金，才可开启接单"));
        Screens.click(home, R.id.btn_close);

        // Marking the account as paid lets the same button go on duty after confirmation, storing
        // state "0".
        Home.row("accounts", "user_id", "1").put("paid_deposit", 1);
        Screens.click(home, R.id.ll_change_state);
        assertEquals("是否确认进入接单状态", Home.message(home));
        Home.answer(home, AlertDialog.BUTTON_POSITIVE);
        assertEquals("您当前在接单中", text(home, R.id.tv_change_state));
        assertEquals("0", courier().getString("state"));
    }

    @Test
    public void teamAsksAReasonToChangeState() {
        // With allow_courier_state 0 the button opens a reason form instead of a confirmation.
        Server.data().getJSONObject("home").getJSONArray("state_rules").getJSONObject(0).put("allow_courier_state", 0);
        Activity home = home();
        Screens.click(home, R.id.ll_change_state);
        Screens.click(home, R.id.tv_update); // no reason
        assertTrue(ShadowToast.showedToast("请填写申请原因"));

        Screens.click(home, R.id.ll_change_state);
        type(Screens.dialogs(home).get(0), R.id.et_reason, "下午有课");
        Screens.click(home, R.id.tv_update);
        assertTrue(ShadowToast.showedToast("已发送申请"));
        // Only an application is saved; the courier's state stays "0".
        assertEquals("0", courier().getString("state"));
        assertEquals("下午有课", Server.data().getJSONObject("home").getJSONArray("state_applies").getJSONObject(0).getString("reason"));
    }

    /** From the launcher: agree, page through the intro, log in; returns the login screen. */
    static Activity launchAndLogIn() {
        Activity start = Screens.launch();
        Screens.click(start, R.id.tv_positive);
        Activity intro = Screens.next(start);
        androidx.viewpager.widget.ViewPager pager = intro.findViewById(R.id.viewpager);
        // Jumps straight to the last intro page without animation. Any page with a click listener
        // is then clicked, which leads on to the login screen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Screens.settle();
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        Activity login = Screens.next(intro);
        logIn(login, TEL, PASSWORD);
        return login;
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /**
     * The logged-in courier's record, found by phone number.
     */
    static com.alibaba.fastjson.JSONObject courier() {
        return Home.row("couriers", "tel", TEL);
    }
}
