/*
 * Opens an order's detail through OrderCase and follows two links on it. The first is the delivery
 * process, whose screen must list the newest step first. The second is the income details, whose
 * dialog must show each fee and their total before the fee-rule screen opens. Both tests gather
 * the visible texts so that order and values are checked in single assertions.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evsatro.normalMode.activities.CalcRuleActivity;

import org.junit.Test;

import java.util.List;

import standin.OrderCase;
import standin.Screens;

/** The delivery timeline and the income breakdown of an order. */
public class DistributionDetailActivityTest extends OrderCase {
    @Test
    public void statusOpensTheTimelineNewestFirst() {
        // Both tests open the detail with the same arguments, so they read the same order's
        // timeline and fees.
        Activity detail = orderDetail("待取单", 3, "4");
        Screens.clickText(detail, "配送进程");
        Activity log = Screens.next(detail);
        assertTrue(log instanceof DistributionDetailActivity);
        String shown = String.join("|", Screens.texts(log.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("配送进程|李明|骑手已接单|13800000001|2024-01-01 12:12:00|好运烧腊|商家已发单"));
    }

    @Test
    public void incomeBreakdownAddsUpAndLeadsToTheFeeRules() {
        Activity detail = orderDetail("待取单", 3, "4");
        Screens.clickText(detail, "详情");
        String pop = String.join("|", Screens.texts(Screens.dialogs(detail).get(0).getWindow().getDecorView()));
        // The base fee of 5.00 plus the distance surcharge of 1.00 gives the 6.00 total. The rule
        // screen then states the base within 3 km and the surcharge of 1 per extra km.
        assertTrue(pop, pop.contains("基础配送费|5.00元|距离加价|1.00元|合计|6.00元"));
        Screens.clickText(detail, "计价规则");
        Activity rules = Screens.next(detail);
        assertTrue(rules instanceof CalcRuleActivity);
        List<String> texts = Screens.texts(rules.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("基础配送费：￥ 5.00(3公里内)"));
        assertTrue(texts.toString(), texts.contains("距离加价：￥ 1.00(超出3公里每公里加1元)"));
    }
}
