/*
 * Tests the accident report end to end. The address comes from the map screen's result and the
 * time from the date and time pickers. A photo is picked from the album, then the report is
 * submitted and checked on the server and in the records list. A report without a photo must not
 * be sent. The older insurance screens are opened and their links and dialogs checked.
 */
package com.evsatro.activity.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Reporting an accident (its map and its records); the older insurance screens. */
public class InsuranceReportTest extends AppCase {

    /** The report screen, which no screen of the app opens any more: started after logging in. */
    private static Activity reportScreen() {
        home();
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), InsuranceReportActivity.class));
    }

    /** 出险地址 → the map: searches the keyword, taps its tip and 确定; hands the map's answer back to the report. */
    private static void pickAddress(Activity report, String keyword) {
        // The last known GPS position is set on the shadow LocationManager before the map opens,
        // so a last-location lookup there gets this point instead of nothing.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.817);
        here.setLongitude(108.366);
        shadowOf((LocationManager) report.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Screens.click(report, R.id.tv_address_name);
        // Robolectric does not start the requested activity. The test starts the map from the
        // captured intent, then passes the map's result code and intent back with receiveResult.
        Intent open = shadowOf(report).getNextStartedActivityForResult().intent;
        Activity map = Screens.start(open);
        assertEquals("出险地址", text(map, R.id.tv_title));
        type(map, R.id.et_search, keyword);
        Screens.settle();
        RecyclerView tips = map.findViewById(R.id.recycler_view);
        // After settling, the first search tip must be the keyword itself.
        assertEquals(keyword, text(tips.getChildAt(0), R.id.tv_name));
        tips.getChildAt(0).performClick();
        Screens.settle();
        Screens.click(map, R.id.btn_confirm);
        assertTrue(map.isFinishing());
        shadowOf(report).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Screens.settle();
    }

    /**
     * Reads a TextView under any view, so it also works on list rows such as a search tip.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 出险时间: the date, then the time. */
    private static void pickTime(Activity report) {
        Screens.click(report, R.id.tv_time);
        // The date dialog is accepted as it opens; the time is set to 9:30, which the report shows
        // as " 09:30".
        DatePickerDialog date = shown(DatePickerDialog.class);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        TimePickerDialog time = shown(TimePickerDialog.class);
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** The newest dialog of this type once it shows (the app's other screens may show theirs meanwhile). */
    private static <T extends android.app.Dialog> T shown(Class<T> type) {
        T found = null;
        // Polls for up to ten seconds of wall-clock time, settling between passes. Within a pass a
        // later match replaces an earlier one, and the loop stops once a pass finds any. For
        // AlertDialog only dialogs with an item list count, so plain message alerts are skipped.
        // It returns null if nothing shows in time.
        for (long end = System.currentTimeMillis() + 10_000; found == null && System.currentTimeMillis() < end; Screens.settle())
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (type.isInstance(d) && d.isShowing() && (type != AlertDialog.class || ((AlertDialog) d).getListView() != null)) found = type.cast(d);
        return found;
    }

    private static void addPhoto(Activity report) {
        GridView photos = report.findViewById(R.id.gv_pic);
        // The first grid cell opens the photo chooser.
        photos.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Screens.settle();
        shadowOf(shown(AlertDialog.class)).clickOnItem(1); // 从相册选择
        Screens.settle();
        Screens.pickImage();
    }

    @Test
    public void reportAnAccidentThenSeeItInTheRecords() {
        Activity report = reportScreen();
        assertEquals("李明", text(report, R.id.tv_name));
        pickAddress(report, "民族大道");
        assertEquals("民族大道", text(report, R.id.tv_address_name));
        type(report, R.id.et_address_detail, "民族大道与桃源路口");
        pickTime(report);
        assertTrue(text(report, R.id.tv_time).endsWith(" 09:30"));
        addPhoto(report);

        Screens.click(report, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        // The only saved declaration carries the typed detail address and an uploaded photo path.
        JSONObject declared = Server.data().getJSONArray("declares").getJSONObject(0);
        assertEquals("民族大道与桃源路口", declared.getString("detail_address"));
        assertTrue(declared.getJSONArray("scene_photos").getString(0).startsWith("upload/images/"));

        // A fresh report screen opens the records; the new row must show the same address and time
        // text.
        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), InsuranceReportActivity.class));
        Screens.click(again, R.id.tv_record);
        Activity records = Screens.next(again);
        List<String> rows = Screens.texts(records.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.contains("民族大道与桃源路口") && rows.contains(text(report, R.id.tv_time)));
    }

    @Test
    public void withoutAPhotoTheReportIsNotSent() {
        Activity report = reportScreen();
        pickAddress(report, "民族大道");
        pickTime(report);
        Screens.click(report, R.id.btn_submit);
        // Without a photo the screen stays open, nothing is stored, and the records show their
        // empty view.
        assertFalse(report.isFinishing());
        assertTrue(Server.data().getJSONArray("declares").isEmpty());

        Screens.click(report, R.id.tv_record);
        Activity records = Screens.next(report);
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_no_record).getVisibility());
    }

    @Test
    public void theOlderInsuranceScreensOpen() {
        home();
        Activity old = Screens.start(new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class));
        assertEquals(View.VISIBLE, old.findViewById(R.id.nsv_weicanbao).getVisibility());
        assertEquals("完成当日首单配送，即可参保成功", text(old, R.id.tv_weicanbao_desc));
        Screens.click(old, R.id.tv_introduction);
        Activity introduction = Screens.next(old);
        assertEquals(old.getString(R.string.web_prefix) + "/#/baigeIntroduction",
                shadowOf((WebView) introduction.findViewById(R.id.web_view)).getLastLoadedUrl());
        Screens.click(old, R.id.tv_record);
        assertEquals("BGB2024010600002", text(Screens.next(old), R.id.tv_insure_no));
        Screens.click(old, R.id.tv_report);
        assertTrue(Screens.texts(Screens.dialogs(old).get(0).getWindow().getDecorView()).contains("我要报案"));
        // The report dialog is gone after recreation.
        old = Screens.recreate(old); // a rotation: the dialog's buttons are gone with it, so it closes
        assertTrue(Screens.dialogs(old).isEmpty());

        Activity policy = Screens.start(new Intent(RuntimeEnvironment.getApplication(), InsurancePolicyActivity.class));
        assertEquals("保单查询", text(policy, R.id.tv_title));
        Screens.click(policy, R.id.tv_web_url);
        // The policy link leaves the app through an ACTION_VIEW intent carrying the policy site's
        // address.
        Intent web = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://ecssmobile.e-chinalife.com:8082/ocs/jsp/index.jsp", web.getDataString());
    }
}
