/*
 * Robolectric tests of handing an order on from its detail screen, either to one courier or back
 * to a group's pool. openTransfer taps 转单 and confirms the rules prompt to reach TransferActivity.
 * pick then taps the named entry in whichever visible grid lists it. Each test confirms the choice
 * and reads the fee dialog by joining its texts with "|". It then checks the toast, which screens
 * finished, and the server's order "104" and its transfers list. That list starts empty, and order
 * "104" starts held by courier "1".
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.OrderCase;
import standin.Screens;
import standin.Server;

/** Transfer an order to a courier or a group of the team. */
public class TransferActivityTest extends OrderCase {
    @Test
    public void toACourierAssignsTheOrderToHimAndClosesTheDetail() {
        Activity detail = orderDetail("待取单", 3, "4");
        Activity transfer = openTransfer(detail);
        pick(transfer, "陈刚");
        Screens.click(transfer, R.id.btn_confirm);
        // The texts are joined with "|" so that a label and the value shown right after it can be
        // matched as one string. For example, "剩余转单次数|2" means a courier with no transfers today
        // still has 2 of the daily free transfers.
        String fee = String.join("|", Screens.texts(Screens.dialogs(transfer).get(0).getWindow().getDecorView()));
        assertTrue(fee, fee.contains("剩余转单次数|2"));
        Screens.click(transfer, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("转单成功"));
        // A successful transfer closes both the transfer screen and the order detail screen that
        // opened it.
        assertTrue(transfer.isFinishing() && detail.isFinishing());
        assertEquals("3", order("104").getString("courier_id"));
        assertEquals("3", order("104").getString("status"));
        // Each confirmed transfer adds one record to the server's list.
        assertEquals(1, Server.data().getJSONArray("transfers").size());
    }

    @Test
    public void toAGroupPutsTheOrderBackInItsPool() {
        Activity transfer = openTransfer(orderDetail("待取单", 3, "4"));
        Screens.clickText(transfer, "转单到群");
        pick(transfer, "西区站");
        ((View) grid(transfer, "西区站").getParent()).findViewById(R.id.btn_confirm).performClick();
        // This lets the click's queued work run before the fee dialog is answered.
        Screens.settle();
        Screens.click(transfer, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("转单成功"));
        JSONObject o = order("104");
        assertEquals("2", o.getString("status"));
        // Sending the order to a group clears its courier and sets status "2", the same status the
        // pool orders have in GrabOrderTest.
        assertEquals("", o.getString("courier_id"));
        assertEquals("西区站", o.getString("group_name"));
    }

    @Test
    public void rulesScreenShowsTheTeamsRules() {
        Activity transfer = openTransfer(orderDetail("待取单", 3, "4"));
        // Despite its id, this button opens the rules screen (TransferInfoActivity), as the next
        // assertion checks.
        Screens.click(transfer, R.id.btn_back);
        Activity info = Screens.next(transfer);
        assertTrue(info instanceof TransferInfoActivity);
        String shown = String.join("|", Screens.texts(info.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("规则说明|转单次数|每天可免费转单2次|转单费"));
    }

    @Test
    public void confirmingWithoutChoosingAnyoneIsRefused() {
        Activity transfer = openTransfer(orderDetail("待取单", 3, "4"));
        Screens.click(transfer, R.id.btn_confirm);
        // With nothing picked, the fee dialog still opens, but its confirm is refused, so the
        // order keeps courier "1".
        Screens.click(transfer, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请选择转单对象"));
        assertEquals("1", order("104").getString("courier_id"));
    }

    @Test
    public void withNoTransfersLeftTheFeeIsFixed() {
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Two transfers by user "1" stamped with the current time use up the 2 free transfers a
        // day. The third transfer is therefore charged.
        for (String id : new String[]{"101", "102"})
            Server.data().getJSONArray("transfers").add(new JSONObject().fluentPut("order_id", id).fluentPut("user_id", "1").fluentPut("create_time", today));
        Activity transfer = openTransfer(orderDetail("待取单", 3, "4"));
        pick(transfer, "陈刚");
        Screens.click(transfer, R.id.btn_confirm);
        String fee = String.join("|", Screens.texts(Screens.dialogs(transfer).get(0).getWindow().getDecorView()));
        assertTrue(fee, fee.contains("2.0|当前您的转单次数已用尽，需要支付2.0元转单费，转单成功后转单费用从资金里扣除"));
        Screens.click(transfer, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("转单成功"));
        // The new record sits at index 2, after the two added above, and stores the fee with two
        // decimals.
        assertEquals("2.00", Server.data().getJSONArray("transfers").getJSONObject(2).getString("fee"));
    }

    /** 转单 → 转单规则 确定 → the transfer screen. */
    private static Activity openTransfer(Activity detail) {
        Screens.clickText(detail, "转单");
        // The rules prompt must be accepted before the transfer screen starts. Screens.next then
        // returns the activity it started.
        Screens.clickText(detail, "确定");
        Activity transfer = Screens.next(detail);
        assertTrue(transfer instanceof TransferActivity);
        return transfer;
    }

    /** Taps the courier or group with this name in the grid showing it. */
    private static void pick(Activity a, String name) {
        GridView g = grid(a, name);
        // Only the grid items currently laid out as children are checked. An item matches when the
        // text of its zhuandan_check CheckBox equals the name, and the click passes i as both its
        // position and its id.
        for (int i = 0; i < g.getChildCount(); i++)
            if (((CheckBox) g.getChildAt(i).findViewById(R.id.zhuandan_check)).getText().toString().equals(name))
                g.performItemClick(g.getChildAt(i), i, i);
        Screens.settle();
    }

    /**
     * This fails the test with an AssertionError naming the missing entry instead of returning
     * null.
     */
    private static GridView grid(Activity a, String name) {
        GridView found = find(a.getWindow().getDecorView(), name);
        if (found == null) throw new AssertionError("no " + name);
        return found;
    }

    /**
     * Depth-first search of the view tree. It returns the first shown GridView that has an item
     * whose CheckBox text equals name, so a grid on a hidden tab is never chosen.
     */
    private static GridView find(View v, String name) {
        if (v instanceof GridView && v.isShown()) {
            GridView g = (GridView) v;
            for (int i = 0; i < g.getChildCount(); i++)
                if (((CheckBox) g.getChildAt(i).findViewById(R.id.zhuandan_check)).getText().toString().equals(name)) return g;
        }
        // A GridView that does not match is itself a ViewGroup, so its children are searched as
        // well.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = find(((ViewGroup) v).getChildAt(i), name);
                if (g != null) return g;
            }
        return null;
    }
}
