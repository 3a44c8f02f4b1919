/*
 * Robolectric tests of the account-balance screens, reached from the personal centre. One test
 * checks the balance, the money records, a filter down to withdrawals in December 2023, and the
 * withdrawal history. The other checks that a filter with only a start date is refused. A tall
 * screen qualifier keeps every record row laid out, so text lookups see them all.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import standin.AppCase;
import standin.Screens;

/** The balance, the money records with their filter, the withdrawals. */
@Config(qualifiers = "h1200dp") // a tall screen, so that the records all show
public class AccountBalanceTest extends AppCase {

    /**
     * Opens the personal centre, taps the balance entry, and returns the activity that tap
     * started.
     */
    private static Activity balance() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_account_balance);
        return Screens.next(me);
    }

    @Test
    public void balanceRecordsAndWithdrawals() {
        Activity balance = balance();
        assertEquals("账户余额", text(balance, R.id.tv_title));
        assertEquals("356.50", text(balance, R.id.tv_balance));
        assertEquals("已绑定", text(balance, R.id.tv_setting_status));

        Screens.click(balance, R.id.ll_funds_details);
        Activity funds = Screens.next(balance);
        StickyListHeadersListView records = funds.findViewById(R.id.list_view);
        List<String> all = Screens.texts(records);
        assertTrue(all.toString(), all.containsAll(List.of("配送收入", "+6.5", "余额：356.50", "单号：T2024010106", "配送补贴", "资金提现", "-100")));

        // 筛选：资金提现, 2023-12-01 ～ 2023-12-31
        Screens.click(funds, R.id.btn_search);
        // The search button first opens the filter dialog; a second tap on it applies the filter.
        Dialog filter = Screens.dialogs(funds).get(0);
        ((Spinner) filter.findViewById(R.id.spinner)).setSelection(4);
        // Settles so the spinner's selection (item 4) reaches its listener before the dates are
        // picked.
        Screens.settle();
        Screens.click(funds, R.id.tv_start_time);
        MoneyData.pickDate(2023, 12, 1);
        Screens.click(funds, R.id.tv_end_time);
        MoneyData.pickDate(2023, 12, 31);
        Screens.click(funds, R.id.btn_search);
        // A complete filter closes the dialog and reloads the same records list in place.
        assertFalse(filter.isShowing());
        List<String> withdrawals = Screens.texts(records);
        assertTrue(withdrawals.toString(), withdrawals.containsAll(List.of("资金提现", "-100", "提现至 李明 liming_wx")));
        assertFalse(withdrawals.contains("配送补贴"));

        // Finishes the records screen so the next started activity is taken from the balance
        // screen's withdrawal-history tap.
        funds.finish();
        Screens.click(balance, R.id.ll_withdraw_history);
        Activity history = Screens.next(balance);
        assertEquals("提现记录", text(history, R.id.tv_title));
        List<String> rows = Screens.texts(history.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("李明 liming_wx", "￥100.00", "2023-12-20 15:00:00", "提现成功")));
    }

    /**
     * A filter with a start date but no end date is refused with a toast, and the dialog stays
     * open.
     */
    @Test
    public void aFilterWithOnlyAStartTimeAsksForTheTime() {
        Activity balance = balance();
        Screens.click(balance, R.id.ll_funds_details);
        Activity funds = Screens.next(balance);
        Screens.click(funds, R.id.btn_search);
        Screens.click(funds, R.id.tv_start_time);
        MoneyData.pickDate(2023, 12, 1);
        Screens.click(funds, R.id.btn_search);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.dialogs(funds).get(0).isShowing());
    }
}
