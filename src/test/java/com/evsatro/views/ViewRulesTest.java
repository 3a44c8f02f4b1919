/*
 * Checks two custom views directly, outside any screen. A TagFlowLayout limited to two selections
 * is tapped on all three tags. A SwipeButton is measured, laid out and dragged by synthetic touch
 * events.
 */
package com.evsatro.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.evsatro.views.swipebtn.SwipeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tagFlowLayoutRefusesSelectionPastItsMaximum() {
        List<Integer> selected = new ArrayList<>();
        TagFlowLayout layout = new TagFlowLayout(context);
        // With a maximum of 2, the third tap below must neither call onSelected nor mark its tag
        // selected.
        layout.setMaxSelectCount(2);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                selected.add(position);
            }
        });

        // The adapter's three strings become the layout's children 0 to 2, each tapped once in
        // order.
        for (int i = 0; i < 3; i++) {
            layout.getChildAt(i).performClick();
        }

        assertEquals(Arrays.asList(0, 1), selected);
        assertFalse(layout.getChildAt(2).isSelected());
    }

    @Test
    public void swipeButtonFiresOnlyOnACompletedSwipe() {
        int[] fired = {0};
        SwipeButton button = new SwipeButton(context, null);
        button.setOnActiveListener(() -> fired[0]++);
        // The button needs a real 600 by 100 size from measure and layout, because the swipes
        // below are judged against its width.
        button.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 600, 100);

        // A drag to half the width is not a completed swipe, so the listener does not fire.
        swipe(button, 300);
        assertEquals(0, fired[0]);

        button.setDisabled(true);
        // A full-width drag while disabled must not fire either; re-enabling makes the same drag
        // fire exactly once.
        swipe(button, 600);
        assertEquals(0, fired[0]);

        button.setDisabled(false);
        swipe(button, 600);
        assertEquals(1, fired[0]);
    }

    private static void swipe(View view, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down near the left edge at x 10, then a single move and an up at toX, 10 ms apart, all
        // on the same y.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }
}
