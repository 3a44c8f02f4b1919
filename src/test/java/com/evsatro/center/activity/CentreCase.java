package com.evsatro.center.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.views.ScanQrView;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.qpg.distributor.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** The centre mode (校园配送): its home, reached as the app does, its lists, scanning and the stand-in's centre orders. */
abstract class CentreCase extends AppCase {
    /** Logs in as a courier whose team runs campus delivery (a transfer hub's courier if isTransfer is 1) and follows
     *  the home screen's "立即前往" to the centre home. */
    static FragmentActivity centre(int isTransfer) {
        // focus_status and is_transfer are set before home() so the login reads them; is_transfer
        // picks the tab layout.
        OrderRows.courier().fluentPut("focus_status", 1).put("is_transfer", isTransfer);
        Activity home = home();
        // The positive button is the home screen's 立即前往.
        Home.answer(home, AlertDialog.BUTTON_POSITIVE);
        return (FragmentActivity) Screens.next(home);
    }

    /** Taps the tab with this title and returns its list. */
    static RecyclerView tab(FragmentActivity centre, String title) {
        Screens.clickText(centre, title);
        ViewPager pager = centre.findViewById(R.id.pager);
        OrderRows.later(100);
        Screens.settle();
        // The list is read from the pager's current page, so the tap must have switched pages
        // first.
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).requireView().findViewById(R.id.recycler_view);
    }

    /** The texts of a list's rows, one string each. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A row with no visible text yields an empty string, such as the row that ends a list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(String.join(" ", texts(row(list, i))));
        return out;
    }

    /** The row at this adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        // The row is scrolled into place first, because a holder exists only for laid-out rows.
        list.scrollToPosition(position);
        OrderRows.later(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row showing this text. */
    static View row(RecyclerView list, String text) {
        // Every row is scrolled into place in turn until one shows the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (texts(row(list, i)).contains(text)) return row(list, i);
        throw new AssertionError("no row \"" + text + "\" in " + rows(list));
    }

    /** Texts of a view's text views that are set to show, laid out or not. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Hidden and gone views contribute nothing, and neither do their children; empty texts are
        // skipped.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Every toast shown in this test, text toasts and the app's own toast layouts alike. */
    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The shadow's text is null for toasts built from a custom layout, so that view's
            // texts are used instead.
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            out.add(text != null ? text : String.join(" ", texts(t.getView())));
        }
        return out;
    }

    /** The last toast's text. */
    static String toast() {
        List<String> all = toasts();
        // Returns null when no toast was shown.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Taps 扫码 on the centre home (camera allowed) and returns the scan screen. */
    static Activity scan(Activity centre) {
        // Both permissions are granted, so no prompt appears; RECORD_AUDIO serves the voice button
        // on the sticker screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // ML Kit's context is initialised before the scan view is created.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        Screens.click(centre, R.id.btn_scan);
        // AndPermission checks the permission on a background task before it opens the scan screen
        OrderRows.until(() -> shadowOf(centre).peekNextStartedActivity() != null);
        return Screens.next(centre);
    }

    /** The camera decodes a QR code. */
    static void scanned(Activity scan, String code) {
        ScanQrView view = scan.findViewById(R.id.scanView);
        // The scan view's result callback is called directly, bypassing the camera.
        view.getOnScanResult().invoke(code);
        Screens.settle();
        // The scan is settled, then waited on, then settled again, so work posted after the
        // result's request also runs.
        OrderRows.later(300);
        Screens.settle();
    }

    /** A centre order of the stand-in. */
    static JSONObject order(String id) {
        for (Object o : Server.data().getJSONObject("center").getJSONArray("orders"))
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        // Returns null when no order has this id.
        return null;
    }
}
