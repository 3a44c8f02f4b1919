/*
 * Drives the profile centre to the cash receipt screen and to the payroll record list, and asserts
 * what each shows against data set through MoneyData. The receipt test changes today's completed
 * order before opening the screen, then moves the shown day back and forward with the arrow
 * buttons.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.qpg.distributor.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import standin.AppCase;
import standin.Screens;

/** Cash collected per day and salary settlements. */
public class ReceiptSalaryTest extends AppCase {

    @Test
    public void cashCollectedPerDayAndOpensTheOrder() {
        // The price is set before the centre opens, since the receipt screen loads its data when
        // opened; the day's total below is then this single order, 30.00.
        MoneyData.completedToday().put("need_pay_price", "30.00"); // 106 paid in cash on delivery today
        Activity me = meCentre();
        Screens.click(me, R.id.tv_receipt_payment);
        Activity cash = Screens.next(me);
        String today = LocalDate.now().toString();
        assertEquals(today, text(cash, R.id.tv_date));
        assertEquals("￥30.00", text(cash, R.id.tv_money));
        RecyclerView list = cash.findViewById(R.id.recycler_view);
        assertTrue(Screens.texts(list).containsAll(List.of("￥30.00", "老友粉店", "郑十")));
        list.getChildAt(0).performClick();
        assertEquals(OrderDetailNewActivity.class.getName(), MoneyData.nextScreen(cash));

        // Yesterday has no orders, so the total reads 0.00 and the same list view empties;
        // stepping forward again brings back today's 30.00.
        Screens.click(cash, R.id.btn_before);
        assertEquals(LocalDate.now().minusDays(1).toString(), text(cash, R.id.tv_date));
        assertEquals("￥0.00", text(cash, R.id.tv_money));
        assertEquals(0, list.getChildCount());
        Screens.click(cash, R.id.btn_after);
        assertEquals(today, text(cash, R.id.tv_date));
        assertEquals("￥30.00", text(cash, R.id.tv_money));
        Screens.click(cash, R.id.btn_after); // no days after today
        assertEquals(today, text(cash, R.id.tv_date));
    }

    @Test
    public void salarySettlementsList() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_payroll_record);
        Activity salary = Screens.next(me);
        List<String> rows = Screens.texts(salary.findViewById(R.id.xinzi_listview));
        // The rows are a flat list of every text in the list, so the period, team and figures are
        // checked as a set, not by position or column.
        assertTrue(rows.toString(), rows.containsAll(List.of("23-12-01 00:00至23-12-31 23:59", "快跑者南宁团队", "310", "2015", "4", "26", "1976")));
    }
}
