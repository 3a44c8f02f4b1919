/*
 * Robolectric tests for changing the courier's phone number and cancelling the account. Phone
 * changes go either by SMS on XiugaishoujiActivity or by password on ChangePhoneNumberActivity,
 * reached through tvNotCode. Each screen is reached from settings through changePhone or
 * SettingTest.open. Success is checked by the courier records, the stored token, and a return to
 * StartActivity; refusals by toasts and unchanged records.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Change the phone number (by SMS, or by password when the old number is lost); cancel the account. */
public class AccountTest extends AppCase {
    /**
     * The new number typed into both fields; it must not belong to any existing courier for the
     * lookups to mean anything.
     */
    static final String NEW_TEL = "13900009999";

    /**
     * Changing by SMS uses the image code the server last issued, then the SMS code sent to the
     * old number, TEL.
     */
    @Test
    public void changePhoneBySms() {
        Activity change = changePhone();
        assertEquals(TEL, text(change, R.id.xiugaishouji_yuan));
        type(change, R.id.xiugaishouji_jiaoyan, Server.lastImageCode());
        Screens.click(change, R.id.xiugaishouji_sendmessage);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        type(change, R.id.xiugaishouji_duanxin, Server.smsCode(TEL));
        type(change, R.id.xiugaishouji_mima, NEW_TEL);
        type(change, R.id.xiugaishouji_chongfu, NEW_TEL);
        Screens.click(change, R.id.xiugaishouji);

        // showedToast rather than the latest toast, since a later toast may follow after the
        // change.
        assertTrue(ShadowToast.showedToast("手机号码修改成功！"));
        assertNotNull(CooperationTeamTest.courier(NEW_TEL));
        assertNull(CooperationTeamTest.courier(TEL));
        // The stored token is emptied, so the courier is logged out and sent back to the start
        // screen.
        assertEquals("", SharedPreferenceUtil.getString("token"));
        assertTrue(Screens.next(change) instanceof StartActivity);
    }

    /**
     * The mismatch is caught before any request, so the fake SMS code 123456 is never checked, and
     * the button keeps its label.
     */
    @Test
    public void twoDifferentNewNumbersAreRefused() {
        Activity change = changePhone();
        type(change, R.id.xiugaishouji_jiaoyan, Server.lastImageCode());
        type(change, R.id.xiugaishouji_duanxin, "123456");
        type(change, R.id.xiugaishouji_mima, NEW_TEL);
        type(change, R.id.xiugaishouji_chongfu, "13900009998");
        Screens.click(change, R.id.xiugaishouji);
        assertEquals("两次手机号不匹配，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("修改手机号", text(change, R.id.xiugaishouji));
        assertNotNull(CooperationTeamTest.courier(TEL));
    }

    /**
     * Everything matches but the SMS code; the refusal text is the server's own message.
     */
    @Test
    public void wrongSmsCodeIsTheServersMessage() {
        Activity change = changePhone();
        type(change, R.id.xiugaishouji_jiaoyan, Server.lastImageCode());
        type(change, R.id.xiugaishouji_duanxin, "000000");
        type(change, R.id.xiugaishouji_mima, NEW_TEL);
        type(change, R.id.xiugaishouji_chongfu, NEW_TEL);
        Screens.click(change, R.id.xiugaishouji);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The password path sets the number without an SMS code, needing only the password, both new
     * numbers and the image code.
     */
    @Test
    public void oldNumberLostChangesItWithThePassword() {
        Activity lost = SettingTest.open(changePhone(), R.id.tvNotCode);
        assertTrue(lost instanceof ChangePhoneNumberActivity);
        type(lost, R.id.etPasswd, PASSWORD);
        type(lost, R.id.etNewPhone, NEW_TEL);
        type(lost, R.id.etNewPhone2, NEW_TEL);
        type(lost, R.id.etCode, Server.lastImageCode());
        Screens.click(lost, R.id.btOk);

        assertTrue(ShadowToast.showedToast("修改成功"));
        assertNotNull(CooperationTeamTest.courier(NEW_TEL));
        assertTrue(Screens.next(lost) instanceof StartActivity);
    }

    /**
     * Sends an image code certain to differ from the real one: if the server issued "1000" the
     * test types "1001", otherwise "1000".
     */
    @Test
    public void wrongImageCodeBringsANewOne() {
        Activity lost = SettingTest.open(changePhone(), R.id.tvNotCode);
        String code = Server.lastImageCode();
        type(lost, R.id.etPasswd, PASSWORD);
        type(lost, R.id.etNewPhone, NEW_TEL);
        type(lost, R.id.etNewPhone2, NEW_TEL);
        type(lost, R.id.etCode, code.equals("1000") ? "1001" : "1000");
        Screens.click(lost, R.id.btOk);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused change leaves the courier on the old number.
        assertNotNull(CooperationTeamTest.courier(TEL));
    }

    /**
     * A different courier, 13800000003, is used for cancelling, since the default one has orders
     * in hand.
     */
    @Test
    public void cancelTheAccount() {
        Activity cancel = SettingTest.open(SettingTest.open(SettingTest.settings("13800000003"), R.id.ll_account_and_security), R.id.ll_logout);
        assertTrue(cancel instanceof LogoutActivity);
        assertEquals("13800000003", text(cancel, R.id.tv_tel));
        Screens.click(cancel, R.id.btn_logout);
        // Confirms the dialog that asks whether to cancel the account.
        CooperationTeamTest.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(ShadowToast.showedToast("注销成功"));
        assertNull(CooperationTeamTest.courier("13800000003"));
        assertTrue(Screens.next(cancel) instanceof StartActivity);
    }

    /**
     * The default courier has unfinished orders, so cancellation is refused and the account stays.
     */
    @Test
    public void anAccountWithOrdersInHandCannotBeCancelled() {
        Activity cancel = SettingTest.open(SettingTest.open(SettingTest.settings(), R.id.ll_account_and_security), R.id.ll_logout);
        Screens.click(cancel, R.id.btn_logout);
        CooperationTeamTest.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("您还有未完成的订单，暂不能注销", ShadowToast.getTextOfLatestToast());
        assertNotNull(CooperationTeamTest.courier(TEL));
    }

    /** 设置 → 账号与安全 → 修改手机号, once its image code has come (1 s after opening). */
    static Activity changePhone() {
        // Settings → 账号与安全 → 修改手机号.
        Activity change = SettingTest.open(SettingTest.open(SettingTest.settings(), R.id.ll_account_and_security), R.id.ll_change_tel);
        assertTrue(change instanceof XiugaishoujiActivity);
        // The image code is fetched after a 1 s delay, so the looper must run that far before
        // Server.lastImageCode() is current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        return change;
    }
}
