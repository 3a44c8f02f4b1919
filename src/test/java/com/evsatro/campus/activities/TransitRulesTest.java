package com.evsatro.campus.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evsatro.campus.fragments.ReceivedFragment;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Screens;

/** What the transit steps refuse — an order changed meanwhile, an order marked abnormal meanwhile. */
public class TransitRulesTest extends CampusCase {

    @Test
    public void anOrderCollectedMeanwhileIsNotCollectedAgain() {
        Activity campus = campusMain();
        Screens.clickText(campus, "老友粉店");
        Activity merchant = Screens.next(campus);
        tap(row(merchant, "陈二   13900000022"), R.id.rl_select);
        // Edited between selecting and confirming, so the confirm request carries a choice the
        // server no longer agrees with.
        order("202").fluentPut("transfer_status", "2").put("collect_courier_id", "3"); // another courier took it
        Screens.click(merchant, R.id.btn_confirm);
        assertEquals("订单状态已改变", ShadowToast.getTextOfLatestToast());
        // The collector is still 3, so the refused request did not overwrite the other courier's
        // claim.
        assertEquals("3", order("202").getString("collect_courier_id"));
    }

    @Test
    public void anOrderMarkedAbnormalMeanwhileIsNotHandedOver() {
        Activity campus = campusMain();
        tab(campus, "已收取");
        tap(row(campus, "李四   13900000024"), R.id.rl_select);
        order("204").put("abnormal_status", "1");
        page(campus, ReceivedFragment.class).findViewById(R.id.btn_confirm).performClick();
        // The confirm first asks in a dialog, and settle lets that dialog appear before the
        // positive answer is given.
        Screens.settle();
        standin.Home.answer(campus, android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals("请先解除异常", ShadowToast.getTextOfLatestToast());
        // The transfer status is still 2 after the refusal, so the handover did not go through.
        assertEquals("2", order("204").getString("transfer_status"));
    }
}
