/*
 * Walks the app by dispatched touches alone, on a 360 by 740 dp screen, from launch through the
 * intro, login and home screens to an order's detail, and back to the home screen's centre button.
 * Each screen reached through Screens.next is first swept by touchAll, which runs reachable's
 * checks on every visible control with a click listener in the activity and its showing dialogs.
 * touch then uses the middle that reachable returns, sends a down and an up there through the
 * window's root, and detects the click with a temporary accessibility delegate. Screens.settle
 * after each touch lets network answers and queued tasks land before the next step.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.normalMode.activities.NormalModeActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.OrderCase;
import standin.OrderRows;
import standin.Screens;

/** The way in from the start on a phone of 360 by 740 dp, by touch alone: each control touched has a size, lies on
 *  the screen and takes the touch that lands on its middle, and so does every control shown on the screens passed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest extends OrderCase {
    @Test
    public void fromTheStartByTouch() {
        Activity start = Screens.launch();
        touchAll(start);
        touch(Screens.view(start, R.id.tv_positive)); // consent: 同意
        Activity intro = Screens.next(start);
        ViewPager pager = intro.findViewById(R.id.viewpager);
        // Jumps to the last page without animation so that page is among the pager's children;
        // settle then lets it lay out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Screens.settle();
        // Only pager children with a click listener are touched, so the walk leaves the intro
        // through whatever the shown pages make clickable.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).hasOnClickListeners()) touch(pager.getChildAt(i));

        Activity login = Screens.next(intro);
        touchAll(login);
        touch(login.findViewById(R.id.iv_agreement_logo));
        // Each field is touched first so it takes focus, as a finger would, before type fills it.
        touch(login.findViewById(R.id.et_tel));
        type(login, R.id.et_tel, TEL);
        touch(login.findViewById(R.id.et_pwd));
        type(login, R.id.et_pwd, PASSWORD);
        touch(login.findViewById(R.id.btn_login));

        Activity home = Screens.next(login);
        // The login answer must open NormalModeActivity; any other screen fails the walk here.
        assertTrue(home instanceof NormalModeActivity);
        touchAll(home);
        touch(Screens.viewWithText(home, "指派单"));
        touch(home.findViewById(R.id.ll_my_order));
        touchAll(home);
        touch(clickable(OrderRows.row((FragmentActivity) home, 3, "4"))); // a row of 待取单
        Activity detail = Screens.next(home);
        assertTrue(detail instanceof OrderDetailNewActivity);
        touchAll(detail);
        touch(Screens.viewWithText(detail, "详情")); // the income breakdown
        touchAll(detail);

        // The home activity is still open in Screens' list, so its centre button is touched there
        // after the detail screen; the screen it opens is swept but not entered.
        touch(home.findViewById(R.id.btn_center));
        touchAll(Screens.next(home));
    }

    /** Checks every control shown on the screen and its dialogs, as touch does, without touching it. */
    private static void touchAll(Activity a) {
        // Each root is passed down with its views, so hit testing happens in the window the view
        // is drawn in.
        for (View root : roots(a)) check(root, root);
    }

    private static void check(View root, View v) {
        // An invisible view ends the walk of its whole subtree, since nothing under it is drawn.
        if (v.getVisibility() != View.VISIBLE) return;
        // a control scrolled or slid out of sight is left alone; one with no size is not
        if (v.hasOnClickListeners() && (v.getWidth() == 0 || v.getHeight() == 0 || v.getGlobalVisibleRect(new Rect()))) reachable(root, v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i));
    }

    /**
     * The activity's decor view comes first, then the decor view of each dialog showing over it.
     */
    private static List<View> roots(Activity a) {
        List<View> out = new ArrayList<>();
        out.add(a.getWindow().getDecorView());
        for (Dialog d : Screens.dialogs(a)) out.add(d.getWindow().getDecorView());
        return out;
    }

    /** A finger on the middle of the view: it must have a size, lie on the screen and be what the touch reaches. */
    private static void touch(View v) {
        OrderRows.later(1100); // a person takes a moment between touches
        // getRootView gives the top of the view's own window, so a control in a dialog is tested
        // and touched in the dialog's window.
        View root = v.getRootView();
        float[] at = reachable(root, v);
        boolean[] clicked = {false};
        // The previous delegate is kept and restored after settle, so the probe never outlives
        // this touch.
        View.AccessibilityDelegate was = v.getAccessibilityDelegate();
        v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // performClick reports TYPE_VIEW_CLICKED through the delegate's
                // sendAccessibilityEvent, so a click is recorded whatever the listener then does;
                // the override forwards nothing.
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
            }
        });
        // Both events share down time t; the up is stamped 50 ms later, well short of the
        // long-press delay, so it counts as a tap.
        long t = SystemClock.uptimeMillis();
        // Dispatching at the root in window coordinates takes the normal path, so a view covering
        // the point would take the touch instead of v.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        Screens.settle();
        v.setAccessibilityDelegate(was);
        assertTrue(name(v) + " not reached by a touch", clicked[0] || v.isFocusableInTouchMode() && v.isFocused()); // a field's first touch focuses it
    }

    /** The middle of the view in its window, after checking that it has a size, lies on the screen and is on top there. */
    private static float[] reachable(View root, View v) {
        // Only the first scrolling ancestor is asked, with v's own bounds and at once (immediate
        // is true), to bring v into sight.
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.recyclerview.widget.RecyclerView) { // a finger scrolls it into sight first
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                break;
            }
        // The location is read after the scroll so the middle reflects where v now lies.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        Rect shown = new Rect();
        assertTrue(name(v) + " off the screen", v.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0);
        // For example, a view at (20, 600) sized 100 by 48 px has its middle at (70, 624).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // The middle is window-relative, so it is checked against the root's own width and height.
        assertTrue(name(v) + " off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View top = hit(root, x, y);
        // Passes when the top view is v, lies inside v or is an ancestor of v that takes the
        // touch; a null top fails both tests.
        assertTrue(name(v) + " covered by " + (top == null ? "nothing that takes it" : name(top)), isIn(top, v) || isIn(v, top));
        return new float[] {x, y};
    }

    private static boolean isIn(View inner, View outer) {
        // Starts with inner itself and climbs only while the parent is a View; a null inner
        // returns false.
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == outer) return true;
        return false;
    }

    /** The topmost view that takes a touch at (x, y) of the window. */
    private static View hit(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The bounds come from the window location, so scroll offsets and translations of
        // ancestors are already included.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            // Children are reversed so the last drawn comes first, then sorted by Z, highest
            // first; the sort is stable, so equal Z keeps last-drawn-first order.
            List<View> children = new ArrayList<>(); // top first: raised ones, then the last drawn
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(0, ((ViewGroup) v).getChildAt(i));
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View h = hit(child, x, y);
                if (h != null) return h;
            }
        }
        // When no child claims the point, this view answers only if it takes clicks or long
        // clicks; null lets the parent try.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(View v) {
        // Views without an id (negative) show their class name; text views also show their text in
        // quotes.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        return id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
