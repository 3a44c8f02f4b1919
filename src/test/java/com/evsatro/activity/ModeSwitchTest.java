/*
 * Tests the mode sheet in the Me centre. Each test picks a mode, confirms, then checks which main
 * screen starts next and the mode stored on the courier's record. The home screen's campus prompt
 * is checked as well.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.evsatro.campus.activities.CampusMainActivity;
import com.evsatro.center.activity.CenterMainActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Home;
import standin.Screens;
import standin.Server;

/** Switching the delivery mode from the Me centre's mode sheet, and the home screen's prompt when
 *  the team runs campus delivery. */
public class ModeSwitchTest extends AppCase {

    @Test
    public void switchToTransitModeAndBack() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_mode);
        Screens.click(me, R.id.rl_trans);
        Screens.click(me, R.id.tv_confirm);
        Activity campus = Screens.next(me);
        assertEquals(CampusMainActivity.class, campus.getClass());
        assertEquals("1", courier().getString("mode"));
        // After recreation the content frame must hold exactly one shown fragment.
        campus = Screens.recreate(campus); // a rotation: one tab's list, not the old one under a new one
        assertEquals(1, Screens.shownIn(campus, R.id.fl_content));

        Screens.click(campus, R.id.btn_center);
        me = Screens.next(campus);
        assertEquals("中转模式", text(me, R.id.tv_mode));
        Screens.click(me, R.id.tv_mode);
        Screens.click(me, R.id.rl_normal);
        Screens.click(me, R.id.tv_confirm);
        assertEquals(NormalModeActivity.class, Screens.next(me).getClass());
        assertEquals("0", courier().getString("mode"));
    }

    @Test
    public void aTeamWithoutTransitRefusesAndTheSameModeSendsNothing() {
        // Emptying transfer_teams leaves the team without transit mode.
        Server.data().getJSONObject("campus").getJSONArray("transfer_teams").clear();
        Activity me = meCentre();
        Screens.click(me, R.id.tv_mode);
        Screens.click(me, R.id.tv_confirm); // 抢派模式 is the mode it is in
        assertNull(Screens.next(me));
        Screens.click(me, R.id.tv_mode);
        Screens.click(me, R.id.rl_trans);
        Screens.click(me, R.id.tv_confirm);
        assertEquals("团队未开启中转模式", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(me));
        // Nothing was sent, so the record never gains a mode.
        assertNull(courier().getString("mode"));
    }

    @Test
    public void homePromptsToGoToCampusDelivery() {
        // With focus_status 1, the home screen asks on opening; the positive button opens the
        // centre screen.
        courier().put("focus_status", 1);
        Activity home = home();
        assertEquals("团队已开启校园配送模式，请切换到校园配送操作订单", Home.message(home));
        Home.answer(home, AlertDialog.BUTTON_POSITIVE);
        assertEquals(CenterMainActivity.class, Screens.next(home).getClass());
    }

    /**
     * The logged-in courier's record, found by phone number.
     */
    private static com.alibaba.fastjson.JSONObject courier() {
        return Home.row("couriers", "tel", TEL);
    }
}
