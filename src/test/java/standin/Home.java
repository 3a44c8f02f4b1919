package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.fragments.GroupListFragment;
import com.evsatro.normalMode.fragments.OrdersFragment;
import com.qpg.distributor.R;

import org.robolectric.shadows.ShadowMediaPlayer;

/** The home screen's 待接单 tab: the team's pool (群抢单, GroupListFragment) and the orders assigned to the courier
 *  (指派单, OrdersFragment type 2); the rows of an order list; the alert dialogs the screens ask to confirm. */
public class Home {
    /** The pool's list. */
    public static RecyclerView pool(Activity home) {
        // Type 1 is the team's pool, 2 the assigned orders; the same class serves several tabs.
        return list(home, GroupListFragment.class, 1);
    }

    /** The assigned orders' list (its tab must have been shown: it loads when first seen). */
    public static RecyclerView assigned(Activity home) {
        return list(home, OrdersFragment.class, 2);
    }

    /** Number of orders a list shows (without the load-more footer). */
    public static int count(RecyclerView list) {
        // Minus the footer, so an empty list counts 0.
        return list.getAdapter().getItemCount() - 1;
    }

    /** The row of the order with this number (#order_mark) in a list, or null. */
    public static View row(RecyclerView list, String orderMark) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows it shows: scroll, then run the looper for 50 ms so the
            // row's holder exists.
            list.scrollToPosition(i);
            OrderRows.later(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // The holder is null for rows not laid out; the footer has no tv_mark.
            TextView mark = h == null ? null : h.itemView.findViewById(R.id.tv_mark);
            if (mark != null && mark.getText().toString().equals("#" + orderMark)) return h.itemView;
        }
        return null;
    }

    /** Taps an order row's content (not one of its buttons), as a finger on the order does. */
    public static void tapContent(View row) {
        // 1100 ms puts the tap past the app's one-second guard against a second tap.
        OrderRows.later(1100);
        ((android.view.ViewGroup) row.findViewById(R.id.v_order)).getChildAt(0).performClick();
        Screens.settle();
    }

    /** The "no order" view beside a list. */
    public static View noOrder(RecyclerView list) {
        // The no-order view sits beside the list, two parents up.
        return ((View) list.getParent().getParent()).findViewById(R.id.ll_no_order);
    }

    /** Drags a swipe button's knob from its start to its end, as a finger does. */
    public static void swipe(View button) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = button.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Two moves (halfway, then the end) 100 ms apart, as a dragging finger sends them.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, button.getWidth() / 2f, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, button.getWidth(), y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, button.getWidth(), y, 0));
        Screens.settle();
    }

    /** The stand-in's row of this table whose key holds this value. */
    public static JSONObject row(String table, String key, String value) {
        return Server.find(table, o -> value.equals(o.getString(key)));
    }

    /** Lets the app's MediaPlayer play its res/raw sounds (Robolectric's player knows no media unless told). */
    public static void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The view with this id in a dialog showing over the activity, or null. */
    public static <T extends View> T inDialog(Activity a, int id) {
        // The first dialog holding the id wins.
        for (android.app.Dialog d : Screens.dialogs(a)) if (d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    /** The message of the alert dialog showing over the activity. */
    public static String message(Activity a) {
        // Throws when no dialog is showing.
        return ((TextView) Screens.dialogs(a).get(0).findViewById(android.R.id.message)).getText().toString();
    }

    /** The title of the alert dialog showing over the activity. */
    public static String title(Activity a) {
        android.app.Dialog d = Screens.dialogs(a).get(0);
        // The alert title's id is internal to android, not in android.R.id, so it is looked up by
        // name.
        return ((TextView) d.findViewById(d.getContext().getResources().getIdentifier("alertTitle", "id", "android"))).getText().toString();
    }

    /** Taps a button (AlertDialog.BUTTON_POSITIVE …) of the alert dialog showing over the activity. */
    public static void answer(Activity a, int button) {
        ((AlertDialog) Screens.dialogs(a).get(0)).getButton(button).performClick();
        Screens.settle();
    }

    private static RecyclerView list(Activity home, Class<? extends Fragment> c, int type) {
        // The lists are child fragments of the home screen's fragments. Class and "type" argument
        // together pick the tab.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (c.isInstance(child) && child.requireArguments().getInt("type") == type) return child.requireView().findViewById(R.id.recycler_view);
        // Also reached when the tab was never shown, since its list loads when first seen.
        throw new AssertionError("no " + c.getSimpleName() + " of type " + type);
    }
}
