package com.evsatro.center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;

import java.util.List;

import standin.Home;
import standin.Screens;
import standin.Server;

/** Collecting and delivering centre orders by a typed code, a scanned sticker, a platform order's QR
 *  code, the customer's self pick-up and continuous scanning. */
public class CenterScanTest extends CentreCase {
    /**
     * The sticker URL prefix, to which a sticker code is appended to form what the camera would
     * read.
     */
    private static final String STICKER = "http://127.0.0.1:18080/center/qr/1_2_3_";

    @Test
    public void typeACodeToCollectThenDeliver() {
        Activity input = inputCode(centre(0));
        Screens.click(input, R.id.tv_confirm);
        // An empty box is refused with a toast.
        assertEquals("请输入识别码", toast());

        type(input, R.id.et_input, "0021"); // the customer's phone ends in 0021
        Screens.click(input, R.id.tv_confirm);
        RecyclerView list = input.findViewById(R.id.recycler_view);
        assertEquals("1条", text(input, R.id.tv_result_num));
        // One match. Its row shows the action, then the customer, merchant and order number, and
        // the action reads 收单 while the order is uncollected.
        assertEquals(List.of("收单", "张同学\t13900000021", "老友粉店", "MT202401100201"), texts(row(list, 0)));
        row(list, 0).findViewById(R.id.button).performClick();
        Screens.settle();
        assertEquals("收单成功", toast());
        assertEquals("1", order("201").getString("status"));
        // Collecting sets status 1 and makes the logged-in courier, id 1, the holder.
        assertEquals("1", order("201").getString("courier_id"));

        assertEquals("送达", texts(row(list, 0)).get(0)); // listed again, now to deliver
        row(list, 0).findViewById(R.id.button).performClick();
        Screens.settle();
        assertEquals("送达成功", toast());
        // Delivery sets status 3, the same value the batch send to customers uses.
        assertEquals("3", order("201").getString("status"));
    }

    @Test
    public void aCodeOfNoOrderShowsTheServersAnswer() {
        Activity input = inputCode(centre(0));
        type(input, R.id.et_input, "9999");
        Screens.click(input, R.id.tv_confirm);
        // With no match, the server's message goes to the error view rather than a toast.
        assertEquals("未找到相关订单", text(input, R.id.tv_error));
    }

    @Test
    public void aTypedOrderOpensItsInfoToCollect() {
        Activity input = inputCode(centre(0));
        type(input, R.id.et_input, "MT202401100203");
        Screens.click(input, R.id.tv_confirm);
        // Tapping the row itself, not its button, opens the order's info.
        row(input.<RecyclerView>findViewById(R.id.recycler_view), 0).performClick();
        Activity info = Screens.next(input);
        assertTrue(info instanceof ScanResultWithInfoActivity);
        assertEquals("柠檬茶饮", text(info, R.id.tv_merchant_name));
        assertEquals("#23", text(info, R.id.tv_order_mark));
        // An uncollected order labels its time 下单时间.
        assertEquals("下单时间", text(info, R.id.tv_status));
        assertEquals("立即收单", text(info, R.id.button));
        Screens.click(info, R.id.button);
        assertEquals("收单成功", toast());
        assertTrue(info.isFinishing());
        assertEquals("1", order("203").getString("status"));
        assertEquals("送达", texts(row(input.<RecyclerView>findViewById(R.id.recycler_view), 0)).get(0)); // the list asked again
    }

    @Test
    public void aBlankStickerIsCollectedWithThePhoneAndTags() {
        Activity input = inputCode(centre(0));
        type(input, R.id.et_input, "S1001");
        Screens.click(input, R.id.tv_confirm);
        Activity sticker = Screens.next(input);
        // S1001 is a sticker with no order yet, so searching it opens the no-info screen instead
        // of listing results.
        assertTrue(sticker instanceof ScanResultNoInfoActivity);
        assertEquals("校园配送收单", text(sticker, R.id.tv_title));
        assertEquals("老友粉店", text(sticker, R.id.tv_merchant_name));
        assertEquals("A001", text(sticker, R.id.tv_suquence));
        // The phone input is shown for a sticker that is not yet collected.
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.et_input_tel).getVisibility());

        // dictation: the speech stand-in has no recognizer and answers with an error
        View voice = sticker.findViewById(R.id.btn_voice);
        long t = SystemClock.uptimeMillis();
        // A down touch followed by an up touch 100 ms later presses and releases the voice button.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.settle();
        assertEquals("语音识别不可用", toast());

        type(sticker, R.id.et_input_tel, "12345");
        Screens.click(sticker, R.id.button);
        // A five-digit phone is rejected before collecting.
        assertEquals("请输入正确的手机号", toast());

        Screens.click(sticker, R.id.btn_edit_tag); // not yet an order: the tags are kept on the screen
        Screens.clickText(sticker, "加急");
        Screens.click(sticker, R.id.tv_positive);
        // The tag row shows the chosen tag even though nothing has been sent yet.
        assertEquals(List.of("加急"), texts(sticker.findViewById(R.id.tag_layout)));

        type(sticker, R.id.et_input_tel, "13900000031");
        Screens.click(sticker, R.id.button);
        assertEquals("收单成功", toast());
        assertTrue(sticker.isFinishing());
        JSONObject o = find("S1001");
        assertEquals("13900000031", o.getString("customer_tel"));
        assertEquals(List.of("3"), o.getJSONArray("tags"));
        // find looks the new order up by its sticker code. The kept tag 加急 was sent as id 3 along
        // with the phone, and the order is collected with status 1.
        assertEquals("1", o.getString("status"));
    }

    @Test
    public void aCollectedStickerScannedIsDelivered() {
        Activity scan = scan(centre(0));
        assertTrue(scan instanceof MultiScanActivity);
        // S1002 is order 205's sticker, held by this courier, so the screen offers delivery with
        // its phone and tag.
        scanned(scan, STICKER + "S1002");
        Activity sticker = Screens.next(scan);
        assertTrue(sticker instanceof ScanResultNoInfoActivity);
        assertEquals("确认送达顾客", text(sticker, R.id.tv_title));
        assertEquals("13900000025", text(sticker, R.id.et_show_tel));
        assertEquals(List.of("西区宿舍"), texts(sticker.findViewById(R.id.tag_layout)));

        Screens.click(sticker, R.id.btn_edit_tel);
        type(sticker, R.id.et_show_tel, "1390000");
        Screens.click(sticker, R.id.tv_save_tel);
        // A seven-digit phone is refused, while a valid one is saved on the server at once.
        assertEquals("请输入正确的手机号", toast());
        type(sticker, R.id.et_show_tel, "13900000035");
        Screens.click(sticker, R.id.tv_save_tel);
        assertEquals("修改成功", toast());
        assertEquals("13900000035", order("205").getString("customer_tel"));

        Screens.click(sticker, R.id.btn_edit_tag); // an order already: the tags are changed on the server
        Screens.clickText(sticker, "加急");
        Screens.click(sticker, R.id.tv_positive);
        // Tag 2 stays and 3 (加急) is added on the server record.
        assertEquals(List.of("2", "3"), order("205").getJSONArray("tags"));
        assertEquals(List.of("西区宿舍", "加急"), texts(sticker.findViewById(R.id.tag_layout)));

        Screens.click(sticker, R.id.button);
        assertEquals("确认送达的顾客？", Home.message(sticker));
        // Delivery asks to confirm in a dialog, and the positive answer sends it.
        Home.answer(sticker, AlertDialog.BUTTON_POSITIVE);
        assertEquals("送达成功", toast());
        assertEquals("3", order("205").getString("status"));
    }

    @Test
    public void aStickerHeldByAnotherCourierIsTakenOverAndADeliveredOneRefused() {
        // Courier 3 holds order 205 before the scan, so the sticker screen offers to take it over.
        order("205").put("courier_id", "3");
        Activity centre = centre(0);
        Activity scan = scan(centre);
        scanned(scan, STICKER + "S1002");
        Activity sticker = Screens.next(scan);
        assertEquals("立即收单", text(sticker, R.id.button));
        Screens.click(sticker, R.id.button);
        assertEquals("收单成功", toast());
        // Collecting moves the order to this courier, id 1.
        assertEquals("1", order("205").getString("courier_id"));

        // Once 205 is delivered, a new scan of the same sticker answers with a dialog instead of
        // opening a screen.
        order("205").put("status", "3");
        Activity again = scan(centre); // the sticker screen ended the scan screen: scanned again from home
        scanned(again, STICKER + "S1002");
        assertEquals("该订单已送达", Home.message(again));
    }

    @Test
    public void scanAPlatformOrderToCollectItAndAgainToDeliverIt() {
        Activity scan = scan(centre(0));
        scanned(scan, "MT202401100203");
        // A platform order not yet held is collected straight from the scan, without another
        // screen.
        assertEquals("收单成功", toast());
        assertEquals("1", order("203").getString("status"));

        scanned(scan, "MT202401100203"); // held now: its info, to deliver
        Activity info = Screens.next(scan);
        assertTrue(info instanceof ScanResultWithInfoActivity);
        assertEquals("收单时间", text(info, R.id.tv_status));
        assertEquals("确认送达顾客", text(info, R.id.button));
        Screens.click(info, R.id.button);
        assertEquals("送达成功", toast());
        assertEquals("3", order("203").getString("status"));

        scanned(scan, "MT202401100203");
        // A third scan after delivery gets the server's message in a dialog.
        assertEquals("该订单已被收单", Home.message(scan));
    }

    @Test
    public void aCustomerPicksUpAtTheTransferHub() {
        Activity scan = scan(centre(1));
        // The pick-up mode switch is shown to a transfer hub's courier; the continuous-scan test
        // sees it hidden for centre(0).
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_mode_customer).getVisibility());
        Screens.click(scan, R.id.ll_mode_customer);
        scanned(scan, "MT202401100201");
        assertEquals("该订单不在您手上", Home.message(scan));
        // Order 201 is not held by this courier, so pick-up is refused, and the dialog is
        // dismissed before the next scan.
        Home.answer(scan, AlertDialog.BUTTON_POSITIVE);

        scanned(scan, "MT202401100204");
        Activity pickup = Screens.next(scan);
        // Order 204 is held, so pick-up opens its own screen, whose confirm sets status 3.
        assertTrue(pickup instanceof ScanOverOrderActivity);
        assertEquals("#24", text(pickup, R.id.tv_order_mark));
        assertEquals("确认顾客自提", text(pickup, R.id.button));
        Screens.click(pickup, R.id.button);
        assertEquals("顾客自提成功", toast());
        assertEquals("3", order("204").getString("status"));
    }

    @Test
    public void continuousScanCountsAndListsTheResults() {
        Activity scan = scan(centre(0));
        assertEquals(View.GONE, scan.findViewById(R.id.ll_mode_customer).getVisibility());
        // In continuous mode each scan is counted and the scan screen stays open.
        Screens.click(scan, R.id.ll_mode_multi);
        scanned(scan, "MT202401100201");
        scanned(scan, "MT202401100204"); // already collected
        // A code that is neither a sticker URL nor an order number counts as a failure.
        scanned(scan, "HELLO");
        assertEquals("3", text(scan, R.id.tv_scan_multi_count));
        assertEquals("1", text(scan, R.id.tv_scan_multi_suc_count));
        // Three scans: only 201 succeeded, while 204 and HELLO failed.
        assertEquals("2", text(scan, R.id.tv_scan_multi_fail_count));
        assertEquals("1", order("201").getString("status"));

        Screens.clickText(scan, "查看结果");
        FragmentActivity results = (FragmentActivity) Screens.next(scan);
        assertTrue(results instanceof SucAndFailOrderActivity);
        List<String> failed = rows(tab(results, "失败订单"));
        assertEquals(2, failed.size());
        assertTrue(failed.toString(), failed.get(0).contains("#24") && failed.get(0).contains("该订单已被收单"));
        // Failures are listed in scan order with their reasons: #24 already collected, then the
        // invalid code.
        assertTrue(failed.toString(), failed.get(1).contains("无效的订单二维码"));
        List<String> collected = rows(tab(results, "成功订单"));
        assertEquals(1, collected.size());
        assertTrue(collected.toString(), collected.get(0).contains("#21") && collected.get(0).contains("MT202401100201"));
    }

    /** The scan screen's link to typing a code. */
    private static Activity inputCode(Activity centre) {
        // The input screen is reached through the scan screen, so scan() grants the camera
        // permission on the way.
        Activity scan = scan(centre);
        Screens.clickText(scan, "输入识别码");
        Activity input = Screens.next(scan);
        assertTrue(input instanceof InputCodeActivity);
        return input;
    }

    private static JSONObject find(String code) {
        for (Object o : Server.data().getJSONObject("center").getJSONArray("orders"))
            if (code.equals(((JSONObject) o).getString("code"))) return (JSONObject) o;
        return null;
    }
}
