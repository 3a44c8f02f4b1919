package com.evsatro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;

import standin.Screens;
import standin.Server;

/** The stand-in's data the money tests read and prepare. */
final class MoneyData {
    private MoneyData() {
    }

    /**
     * First row whose key equals value, or null. Rows lacking the key never match; value itself
     * must not be null.
     */
    static JSONObject find(String table, String key, String value) {
        for (Object o : Server.data().getJSONArray(table)) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    static JSONArray table(String name) {
        return Server.data().getJSONArray(name);
    }

    /** Order 106 (老友粉店, fee 6.50), completed just now, 35 minutes after it was taken. */
    static JSONObject completedToday() {
        // Times are Unix seconds. Taken 2100 s (35 min) ago, done now, due 600 s from now, so it
        // finished before its due time.
        long now = System.currentTimeMillis() / 1000;
        return find("orders", "order_id", "106").fluentPut("receive_times", now - 35 * 60).fluentPut("over_times", now)
                .fluentPut("pre_times", now + 600);
    }

    /** Clicks the view showing this text in a popup window's content (a grid cell), as a person would. */
    static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Screens.settle();
    }

    private static View withText(View v, String text) {
        // Depth-first, the first match wins. contentEquals compares the characters, so styled text
        // matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sets the date picker showing now to this day and taps its OK button. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0–11; callers pass 1–12.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** The class name of the next screen of the app the activity started (skipping system screens), or null. */
    static String nextScreen(Activity a) {
        // Consumes started intents until one names a component. Intents without one, like system
        // screens, are skipped and lost.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null) return i.getComponent().getClassName();
        }
        return null;
    }
}
