/*
 * Covers screens reached from the profile centre: entering an order by hand for one of the team's
 * merchants, the fee popup and the entry settings, the couriers' ranking and the partner web page.
 * The entry test fills the form, has the app price the fee, submits, then reads the last row of
 * the orders table to check what was stored. The settings screen is started for a result, so the
 * test starts it itself and feeds its result back into the entry screen by hand.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Self entry of an order (with its settings and fee popup), the courier ranking, the partner page. */
public class SelfEntryTest extends AppCase {

    private static Activity selfEntry() {
        Activity me = meCentre();
        Screens.click(me, R.id.ll_self_entry);
        return Screens.next(me);
    }

    /**
     * Both the merchant chooser and the fee chooser are popup windows, so this is called right
     * after the tap that opens one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void anOrderIsEnteredForAMerchantOfTheTeam() {
        Activity entry = selfEntry();
        assertEquals("自主录单", text(entry, R.id.main_textView));
        Screens.click(entry, R.id.user_button);
        // Submitting the empty form only shows a toast; the screen stays open.
        assertEquals("请把信息填写完整", ShadowToast.getTextOfLatestToast());

        Screens.click(entry, R.id.user_zhiding);
        MoneyData.clickText(popup(), "老友粉店");
        // The main looper is run 100 ms forward so the choice made in the popup is written back to
        // the field before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("老友粉店", text(entry, R.id.user_zhiding));

        Screens.click(entry, R.id.user_rule);
        android.app.Dialog rule = ShadowDialog.getLatestDialog();
        // android.R.id.message is the platform id of an AlertDialog's message view.
        assertEquals("基础配送费5元，另加订单金额的3%\n配送费由商户老友粉店支付", ((TextView) rule.findViewById(android.R.id.message)).getText().toString());
        rule.dismiss();

        type(entry, R.id.user_usernameedittext, "周九");
        type(entry, R.id.user_userphonedittext, "13900000009");
        type(entry, R.id.user_useraddressdittext, "南宁市青秀区民族大道88号");
        type(entry, R.id.user_useraddressdetail_dittext, "1栋201");
        type(entry, R.id.user_ordermoneyedittext, "40");
        Screens.click(entry, R.id.user_jijia);
        // Worked from the rule shown above: 5 base plus 3% of 40, that is 5 + 1.20 = 6.20.
        assertEquals("6.20", text(entry, R.id.user_peisongfei));
        Screens.click(entry, R.id.user_huodao); // 货到付款
        Screens.click(entry, R.id.user_button);
        assertEquals("录单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        JSONArray orders = MoneyData.table("orders");
        // The new order is taken as the table's last element, so this relies on it being appended.
        JSONObject o = orders.getJSONObject(orders.size() - 1);
        assertEquals("老友粉店", o.getString("get_name"));
        // Address and detail are stored joined, with no separator between them.
        assertEquals("南宁市青秀区民族大道88号1栋201", o.getString("customer_address"));
        assertEquals("4", o.getString("status")); // 待取货, the courier's own
        assertEquals("1", o.getString("courier_id"));
        assertEquals("6.20", o.getString("pay_fee"));
        // The 40 typed on the form is stored with two decimals.
        assertEquals("40.00", o.getString("need_pay_price"));
    }

    @Test
    public void feeByHandAndTheEntrySettings() {
        Activity entry = selfEntry();
        Screens.click(entry, R.id.user_peisongfei);
        View fees = popup();
        fees.findViewById(R.id.pop_shoudong).performClick();
        // The manual choice with no amount typed only shows a toast, so the 8 option is then
        // tapped on the same popup view.
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        fees.findViewById(R.id.pop_8).performClick();
        Screens.settle();
        assertEquals("8", text(entry, R.id.user_peisongfei));

        assertEquals(View.GONE, entry.findViewById(R.id.user_usersexlinear).getVisibility());
        Screens.click(entry, R.id.main_qian_button);
        // The settings screen is started for a result, which Robolectric does not deliver by
        // itself: the test starts it from the recorded intent and passes its result code and data
        // back with receiveResult.
        ShadowActivity.IntentForResult settings = shadowOf(entry).getNextStartedActivityForResult();
        Activity peizhi = Screens.start(settings.intent);
        Screens.click(peizhi, R.id.xingbie); // 客户性别
        Screens.click(peizhi, R.id.baocun);
        assertTrue(peizhi.isFinishing());
        shadowOf(entry).receiveResult(settings.intent, shadowOf(peizhi).getResultCode(), shadowOf(peizhi).getResultIntent());
        // Turning on 客户性别 in the settings is what makes the sex row appear on the entry form.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.user_usersexlinear).getVisibility());
    }

    @Test
    public void rankingOfTheTeamsCouriers() {
        MoneyData.completedToday();
        Activity me = meCentre();
        Screens.click(me, R.id.tv_ranking);
        Activity ranking = Screens.next(me);
        assertEquals("排行榜", text(ranking, R.id.tv_title));
        assertEquals("李明", text(ranking, R.id.tv_own_name));
        assertEquals("1", text(ranking, R.id.tv_own_rank));
        assertEquals("1单", text(ranking, R.id.tv_own_value));
        List<String> rows = Screens.texts(ranking.findViewById(R.id.recycler_view));
        // The whole list is compared in order, so both the ranking order and each row's name, rank
        // and count are fixed.
        assertEquals(List.of("李明", "1", "1单", "陈刚", "2", "0单"), rows);

        Screens.click(ranking, R.id.tv_type4); // 日准时率
        assertEquals("100%", text(ranking, R.id.tv_own_value));
        Screens.click(ranking, R.id.tv_pre); // 上期: yesterday
        assertEquals("0%", text(ranking, R.id.tv_own_value));
    }

    @Test
    public void partnerPageIsTheWebPageForTheCourier() throws Exception {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_partner);
        Activity partner = Screens.next(me);
        assertEquals("合作方", text(partner, R.id.tv_title));
        String url = shadowOf((android.webkit.WebView) partner.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page URL carries the token stored in shared preferences at login.
        assertEquals("http://127.0.0.1:18080/h5/#/partner?token=" + SharedPreferenceUtil.getString("token"), url);
        // The page is fetched over HTTP from Server.port only to check that an HTML page is served
        // there.
        try (InputStream page = new URL("http://127.0.0.1:" + Server.port() + "/h5/").openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<html>"));
        }
    }
}
