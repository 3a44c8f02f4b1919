/*
 * Drives the courier's protection-plan screens under Robolectric against the in-process Server,
 * whose JSON data the tests edit to move the plan between states. plan() walks from home through
 * the Me centre to the plan screen. stateAfterResume re-runs onResume so the screen reloads after
 * each data edit; the edits in eachStateOfThePlan stack, so each assertion sees every earlier
 * change. Records are browsed by date through the calendar dialog. The PDF test reroutes the
 * shared OkHttp client so the policy file host resolves to the local Server port before the
 * download starts.
 */
package com.evsatro.activity.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.PdfActivity;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import standin.AppCase;
import standin.Screens;
import standin.Server;

/** The protection plan in each of its states, the insurance records by date, the claims guide,
 *  the questions page and the policy PDFs. */
public class InsuranceTest extends AppCase {

    /** Home → 我的 → 保障. */
    private static Activity plan() {
        // Each Screens.next call returns the activity launched from the one given, so the
        // navigation has to run in this click-then-next order.
        Activity home = home();
        Screens.click(home, R.id.btn_center);
        Activity me = Screens.next(home);
        Screens.click(me, R.id.tv_insurance);
        return Screens.next(me);
    }

    /**
     * The first courier in the server's data; the state test edits this object in place and then
     * resumes the screen to see the effect.
     */
    private static JSONObject courier() {
        return Server.data().getJSONArray("couriers").getJSONObject(0);
    }

    /** The state the plan shows after the courier comes back to it. */
    private static String stateAfterResume(Activity plan) {
        // onResume is protected on Activity, so it is called reflectively; it makes the screen
        // reload its state, and settle lets pending work finish before the texts are read.
        ReflectionHelpers.callInstanceMethod(plan, "onResume");
        Screens.settle();
        // Joins the status, hint and first button texts with single spaces, the exact format the
        // assertions in eachStateOfThePlan compare against.
        return text(plan, R.id.tv_un_in) + " " + text(plan, R.id.tv_un_in_hint) + " " + text(plan, R.id.bt1);
    }

    @Test
    public void planRecordsByDateGuideAndQuestions() {
        Activity plan = plan();
        assertEquals("配送员保障计划", text(plan, R.id.tv_title));
        assertEquals("未参保", text(plan, R.id.tv_un_in)); // in the plan, no order yet today
        assertEquals("投保记录", text(plan, R.id.bt1));

        // In this state bt1 reads 投保记录, so the click opens the records screen.
        Screens.click(plan, R.id.bt1);
        Activity records = Screens.next(plan);
        assertEquals("BGB2024010600002", text(records, R.id.tv_insure_no)); // the latest
        assertEquals("3.00元", text(records, R.id.tv_money));
        assertEquals("李明", text(records, R.id.tv_person));
        Screens.click(records, R.id.tv_action); // 复制
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) records.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BGB2024010600002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Choosing a day reloads the records for that day; a day that has a record replaces the
        // insure number shown.
        pickDate(records, 2024, 1, 5);
        assertEquals("BGB2024010500001", text(records, R.id.tv_insure_no));
        pickDate(records, 2024, 1, 7); // no insurance that day
        assertEquals(View.GONE, records.findViewById(R.id.ll_content).getVisibility());

        // The plan activity stays alive under the records screen, so its views can still be
        // clicked to open the claims guide.
        Screens.click(plan, R.id.tv_into);
        Activity guide = Screens.next(plan);
        Screens.clickText(guide, "意外伤害医疗理赔材料");
        Activity guideDetail = Screens.next(guide);
        assertEquals("意外伤害医疗理赔材料", text(guideDetail, R.id.tvTitle));
        assertEquals(guide.getString(R.string.insurance_claims_guide3), text(guideDetail, R.id.tvContent));

        Screens.click(plan, R.id.bt2);
        Activity questions = Screens.next(plan);
        // The questions page is a WebView whose URL is the web_prefix string resource plus a hash
        // route; the shadow keeps the last URL passed to loadUrl.
        assertEquals(questions.getString(R.string.web_prefix) + "/#/question",
                shadowOf((WebView) questions.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static void pickDate(Activity records, int y, int m, int d) {
        Screens.click(records, R.id.btn_calendar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so the 1-based month argument is reduced by one: m
        // = 1 becomes 0.
        picker.updateDate(y, m - 1, d);
        // Pressing the positive button fires the date-set listener; settle then waits for the
        // records to reload.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    @Test
    public void eachStateOfThePlan() {
        Activity plan = plan();
        // A log dated today with status 1 makes the plan read as insured; the date comes from
        // LocalDate.now so the record matches whatever day the test runs.
        JSONObject today = new JSONObject().fluentPut("user_id", "1").fluentPut("date", LocalDate.now().toString())
                .fluentPut("create_time", LocalDate.now() + " 08:00:00").fluentPut("expire_time", LocalDate.now() + " 23:59:59")
                .fluentPut("status", "1").fluentPut("type", "2").fluentPut("type_desc", "骑手意外险").fluentPut("insure_no", "BGB-TODAY");
        Server.data().getJSONArray("insure_logs").add(today); // the day's first order insured the courier
        assertEquals("已参保 已加入保障计划！保障时间从接单时间到当日23:59:59 投保记录", stateAfterResume(plan));

        // The same object sits in the server's list, so changing its status to 0 turns that record
        // into a failed insurance without adding it again.
        today.put("status", "0");
        assertTrue(stateAfterResume(plan).startsWith("投保失败 当前配送无保障，请立即联系团队！"));

        courier().getJSONObject("real_name_auth").put("id_card", "450103201001011234"); // born 2010
        assertEquals("未加入 未满18岁无法加入保障服务计划，请自行购买其他商业险。 保险常见问题", stateAfterResume(plan));

        // With auth_status 0 the hint switches to the real-name message, so missing verification
        // takes precedence over the age rule set just above.
        courier().getJSONObject("real_name_auth").put("auth_status", 0);
        assertEquals("未参保 当前未实名，认证后支持加入配送员保障计划 实名认证", stateAfterResume(plan));

        // Turning off is_open_insure gives a state whose hint begins with the team message, and
        // bt3 then offers to join the plan.
        courier().put("is_open_insure", 0);
        assertTrue(stateAfterResume(plan).startsWith("未加入 团队未配置您加入保障计划"));
        assertEquals("加入计划", text(plan, R.id.bt3));
    }

    @Test
    public void aPolicyPdfIsFetchedAndHandedToTheViewer() throws Exception {
        Activity plan = plan();
        // the policy files live on files.courier-app.example: the stand-in serves them
        OkHttpClient c = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(c.newBuilder().addInterceptor(chain -> {
            HttpUrl u = chain.request().url();
            return chain.proceed(!u.host().equals("files.courier-app.example") ? chain.request()
                    : chain.request().newBuilder().url(u.newBuilder().scheme("http").host("127.0.0.1").port(Server.port()).build()).build());
        }).build());
        Screens.click(plan, R.id.bt_pdf1);
        Activity pdf = Screens.next(plan);
        assertTrue(pdf instanceof PdfActivity);
        // The download is expected in the cache directory under the policy title as its file name,
        // and its first bytes must be the PDF signature.
        File file = new File(pdf.getCacheDir(), "平安产险意外伤害保险（B款）条款.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF-"));
        assertFalse(ShadowToast.showedToast("文件加载失败"));
        assertFalse(pdf.isFinishing());
        // the viewer took the file; its renderer (pdfium) is native and can't run here, which it reports without crashing
        boolean handed = false;
        // Scans every PDFView log entry and ORs in a match, so a single load-error message
        // anywhere is enough.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("PDFView")) handed |= "load pdf error".equals(l.msg);
        assertTrue(handed);
    }
}
