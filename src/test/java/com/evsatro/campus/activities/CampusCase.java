package com.evsatro.campus.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import java.util.List;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** Transit mode: the courier logs in and switches to 中转模式 from the Me centre's mode sheet. */
public abstract class CampusCase extends AppCase {
    /** Logs in, switches to transit mode and returns its home, CampusMainActivity. */
    protected static Activity campusMain() {
        // meCentre logs in on 我的. tv_mode opens the mode sheet, rl_trans picks transit, and
        // tv_confirm applies it and starts CampusMainActivity.
        Activity me = meCentre();
        Screens.click(me, R.id.tv_mode);
        Screens.click(me, R.id.rl_trans);
        Screens.click(me, R.id.tv_confirm);
        return Screens.next(me);
    }

    /** What the screen shows. */
    protected static List<String> shown(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /** The row showing this text in a shown list under root (a screen's or a tab's view), scrolled to. */
    protected static View row(View root, String text) {
        // Only a shown RecyclerView is searched, so lists on hidden pager pages never match. Each
        // row is scrolled to and given 50 ms, because only rows near the viewport are bound. A row
        // still unbound gives a null holder and is skipped.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                OrderRows.later(50);
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h != null && Screens.texts(h.itemView).contains(text)) return h.itemView;
            }
        }
        // The search is depth-first and also enters lists whose rows did not match. It returns
        // null when no row shows the text.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i), text);
                if (row != null) return row;
            }
        return null;
    }

    protected static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    /** Taps the tab with this title; its pager's page then shows at once (Robolectric draws no frames, which a
     *  ViewPager's smooth scroll waits for). */
    protected static void tab(Activity a, String title) {
        Screens.clickText(a, title);
        // Waits 1 s for the tap's load, then jumps every pager to its target page, then waits 100
        // ms for that page to show.
        later(1000);
        snap(a.getWindow().getDecorView());
        later(100);
    }

    private static void snap(View v) {
        if (v instanceof ViewPager) {
            v.computeScroll(); // the scroll's end position
            v.computeScroll(); // the scroll done: the page selected
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) snap(((ViewGroup) v).getChildAt(i));
    }

    protected static void later(long ms) {
        OrderRows.later(ms);
    }

    /** The view of the fragment of this class shown in the activity (at any depth). */
    protected static View page(Activity a, Class<? extends Fragment> c) {
        // Child fragment managers are searched too, so fragments nested in others are found. The
        // first fragment of the class wins.
        View v = page(((FragmentActivity) a).getSupportFragmentManager().getFragments(), c);
        if (v == null) throw new AssertionError("no " + c.getSimpleName());
        return v;
    }

    private static View page(List<Fragment> fragments, Class<? extends Fragment> c) {
        for (Fragment f : fragments) {
            // requireView throws if the fragment has no view yet.
            if (c.isInstance(f)) return f.requireView();
            View v = page(f.getChildFragmentManager().getFragments(), c);
            if (v != null) return v;
        }
        return null;
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the view with this id in a row. */
    protected static void tap(View row, int id) {
        row.findViewById(id).performClick();
        Screens.settle();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE …) of the androidx alert dialog showing over the activity. */
    protected static void answer(Activity a, int button) {
        ((androidx.appcompat.app.AlertDialog) Screens.dialogs(a).get(0)).getButton(button).performClick();
        Screens.settle();
    }

    /** The stand-in's order with this id. */
    protected static JSONObject order(String id) {
        // Tests edit the returned record to change what the server sends next.
        return Home.row("orders", "order_id", id);
    }
}
