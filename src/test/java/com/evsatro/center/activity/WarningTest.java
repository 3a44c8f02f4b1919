package com.evsatro.center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.model.WarningBean;
import com.qpg.distributor.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** The overtime banner over 我的订单 and the alert centre of failed completion notices. */
public class WarningTest extends AppCase {
    @Test
    public void overtimeBannerLeadsToTheLateOrdersTab() {
        OrderRows.order("105").fluentPut("out_time_type", -1).put("out_times", -300); // 5 minutes late
        // The order is edited before home(), so the first load of my orders already sees it late.
        Activity home = home();
        Screens.click(home, R.id.ll_my_order);
        View banner = home.findViewById(R.id.ll_over_time_order);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(Screens.texts(banner).contains("您有订单已超时，请尽快处理"));
        banner.performClick();
        Screens.settle();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) ((View) banner.getParent()).findViewById(R.id.pager)).getCurrentItem()); // 配送中
    }

    @Test
    public void noBannerWhileNothingIsLate() {
        Activity home = home();
        Screens.click(home, R.id.ll_my_order);
        assertEquals(View.GONE, home.findViewById(R.id.ll_over_time_order).getVisibility());
    }

    @Test
    public void alertCentreFromTheHomeHintThenContactTheCustomer() {
        Activity home = home();
        assertEquals("有1条订单状态异常，请及时处理", ((TextView) home.findViewById(R.id.tv_state_connect)).getText().toString());
        Screens.click(home, R.id.ll_state);
        Screens.clickText(home, "去查看");
        Activity warning = Screens.next(home);
        assertTrue(warning instanceof WarningActivity);
        RecyclerView list = warning.findViewById(R.id.rv_warning);
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = Screens.texts(list.getChildAt(0));
        // The row shows the order mark, the customer, and the notice channels with their states.
        assertTrue(row.toString(), row.containsAll(List.of("#6", "郑十", "短信", "失败", "语音", "人工", "未通知")));

        Screens.click(warning, R.id.bt_ok);
        assertTrue(Screens.texts(Screens.dialogs(warning).get(0).getWindow().getDecorView()).contains("是否联系上了客户？"));
        Screens.clickText(warning, "否"); // not reached: the notice stays, marked as failed by hand
        assertEquals("-1", notice().getString("manual_status"));
        // Answering 否 sets manual_status to -1 but keeps the row in the list.
        assertEquals(1, list.getAdapter().getItemCount());

        Screens.click(warning, R.id.bt_ok);
        Screens.clickText(warning, "是");
        assertEquals("1", notice().getString("status"));
        assertEquals(0, list.getAdapter().getItemCount());
        // Answering 是 sets the notice's status to 1, which removes the row and shows the empty
        // view.
        assertEquals(View.VISIBLE, warning.findViewById(R.id.tv_not_order).getVisibility());
    }

    @Test
    public void moreNoticesThanTheFirstLoadEachShowOnce() {
        JSONArray notices = Server.data().getJSONObject("home").getJSONArray("fail_notifies");
        // Clones the first notice 34 times with ids 2 to 35, giving 35 notices, more than the
        // first load shows.
        for (int i = 2; i <= 35; i++) notices.add(((JSONObject) notice().clone()).fluentPut("id", String.valueOf(i)));
        Activity home = home();
        Screens.click(home, R.id.ll_state);
        Screens.clickText(home, "去查看");
        WarningActivity warning = (WarningActivity) Screens.next(home);
        RecyclerView list = warning.findViewById(R.id.rv_warning);
        // Loops until a scroll to the last row adds no rows, which means no further page was
        // loaded.
        for (int n = 0; n != list.getAdapter().getItemCount(); ) { // showing the last rows loads the next page
            n = list.getAdapter().getItemCount();
            list.scrollToPosition(n - 1);
            OrderRows.later(50);
            Screens.settle();
        }
        Set<String> ids = new HashSet<>();
        // Ids come from the adapter's snapshot, so a notice loaded twice would leave fewer than 35
        // distinct ids.
        for (WarningBean b : warning.getAdapter().snapshot().getItems()) ids.add(b.getId());
        assertEquals(35, list.getAdapter().getItemCount());
        assertEquals(35, ids.size());
    }

    private static JSONObject notice() {
        return Server.data().getJSONObject("home").getJSONArray("fail_notifies").getJSONObject(0);
    }
}
