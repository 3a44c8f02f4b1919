package standin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

/** Tests that start from one of the courier's orders in 我的订单 (待取单 / 配送中 / 已送达). */
public abstract class OrderCase extends AppCase {
    /** Logs in, opens 我的订单 and the tab (type 3 待取单, 4 配送中) and taps the row of the order with this number
     *  (order_mark); returns the detail screen it opens. */
    protected static Activity orderDetail(String tab, int type, String mark) {
        FragmentActivity home = OrderRows.myOrders(tab);
        View row = OrderRows.row(home, type, mark);
        if (row == null) throw new AssertionError("no row #" + mark + " in " + tab);
        // Past the app's one-second guard, so the tap is not ignored.
        OrderRows.later(1100);
        // The row itself may have no listener; its first clickable descendant takes the tap.
        clickable(row).performClick();
        Screens.settle();
        return Screens.next(home);
    }

    /** The first view under v (itself included) that answers a tap. */
    protected static View clickable(View v) {
        // Depth-first, a view before its children; null when nothing under v answers a tap.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** The order as the stand-in holds it now. */
    protected static JSONObject order(String id) {
        return OrderRows.order(id);
    }
}
