/*
 * Checks the rules that launch and log-in rest on. Three tests put a version on the server and
 * launch. Code 731 shows an update dialog that can be dismissed, 800 shows one that cannot be
 * cancelled and only quits, and 730 shows none, so the boundary lies between 730 and 731. Another
 * test starts with a stale saved token: the home screen must drop it and send the courier to log
 * in again, and a name changed on the server must then arrive. The last two tests feed wrong codes
 * and mismatched input to the registration and reset forms.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** The rules the launch and log-in jobs rest on: the update check, the token, the stand-in's refusals. */
public class LaunchLoginRulesTest extends AppCase {
    /**
     * Launches the app and accepts the agreement, then returns the start screen, from which the
     * update dialog or the next screen is read.
     */
    static Activity agreedLaunch() {
        Activity start = Screens.launch();
        Screens.click(start, R.id.tv_positive);
        return start;
    }

    /**
     * Changes the version record the server returns. Call it before launching so the check sees
     * the new values.
     */
    static void newVersion(int versionCode, String description) {
        JSONObject v = Server.data().getJSONObject("version");
        v.put("versionCode", versionCode);
        v.put("description", description);
    }

    @Test
    public void versionAbove730ShowsTheUpdateDialogAndCancelGoesOn() {
        newVersion(731, "修复已知问题");
        Activity start = agreedLaunch();
        Dialog d = Screens.dialogs(start).get(0);
        assertEquals("检测到新版本", shadowOf(d).getTitle().toString());
        assertTrue(Screens.texts(d.getWindow().getDecorView()).contains("更新内容如下:\n修复已知问题"));
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertTrue(Screens.next(start) instanceof ViewPagerActivity);
    }

    @Test
    public void versionTooOldCannotBeCancelledOnlyQuit() {
        newVersion(800, "您当前使用的版本过低，已停止维护，请更新到最新应用。");
        Activity start = agreedLaunch();
        AlertDialog d = (AlertDialog) Screens.dialogs(start).get(0);
        assertFalse(shadowOf(d).isCancelable());
        // In the forced case the negative button reads 退出应用, and pressing it finishes the start
        // screen instead of going on.
        assertEquals("退出应用", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void version730OrBelowShowsNoDialog() {
        newVersion(730, "");
        Activity start = agreedLaunch();
        assertTrue(Screens.dialogs(start).isEmpty());
        assertTrue(Screens.next(start) instanceof ViewPagerActivity);
    }

    @Test
    public void laterCallsCarryTheTokenAnUnknownOneIsRefused() {
        DeviceConfigUtil.putBoolean("showAgreementDialog", true);
        SharedPreferenceUtil.putBoolean("isone", false);
        // With these saved values the launch goes straight to the home screen carrying a token the
        // server does not know.
        SharedPreferenceUtil.putString("token", "stale");
        GlobalVariables.INSTANCE.init();
        Activity home = Screens.next(Screens.launch());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        Activity login = Screens.next(home); // the saved login is dropped: log in again
        assertTrue(login instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("登录失效，请重新登录"));
        assertEquals("", SharedPreferenceUtil.getString("token"));

        logIn(login, TEL, PASSWORD);
        // The name is changed on the server only after log-in, so it can reach GlobalVariables
        // only through the home screen's fetch that follows. That fetch therefore succeeded with
        // the new token.
        Server.data().getJSONArray("couriers").getJSONObject(0).put("user_name", "李明明");
        Screens.next(login); // the home screen's GET_INFO, with the token log-in saved
        assertEquals("李明明", GlobalVariables.INSTANCE.getUser().getUser_name());
    }

    @Test
    public void wrongImageCodeWrongSmsCodeAndUnknownPhoneAreRefused() {
        Activity login = loginScreen();
        Screens.click(login, R.id.tv_register);
        type(login, R.id.et_tel_register, "13800000009");
        type(login, R.id.et_verify_code_register, "0000");
        Screens.click(login, R.id.btn_get_message_register);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());

        RegisterResetTest.askRegisterSms(login, "13800000009");
        // The typed code always differs from the one the server sent: "111111" if it sent
        // "000000", and "000000" otherwise.
        type(login, R.id.et_message_code_register, "000000".equals(Server.smsCode("13800000009")) ? "111111" : "000000");
        type(login, R.id.et_pwd_register, "abc123");
        type(login, R.id.et_pwd_register_repeat, "abc123");
        Screens.click(login, R.id.cb_agreement);
        Screens.click(login, R.id.btn_register);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());

        // TEL is already registered, so a register SMS for it is refused. The reset form, reached
        // through the back link, then refuses a phone that has no account.
        RegisterResetTest.askRegisterSms(login, TEL);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        Screens.click(login, R.id.tv_back_login_register);
        RegisterResetTest.askResetSms(login, "13900000000");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppsOwnChecksComeBeforeTheServer() {
        Activity login = loginScreen();
        type(login, R.id.et_tel, TEL);
        type(login, R.id.et_pwd, PASSWORD);
        // The agreement box is left unticked, so the app refuses before the log-in is sent.
        Screens.click(login, R.id.btn_login);
        assertEquals("请勾选同意相关协议", ShadowToast.getTextOfLatestToast());

        Screens.click(login, R.id.tv_register);
        type(login, R.id.et_tel_register, "13800000009");
        type(login, R.id.et_message_code_register, "123456");
        type(login, R.id.et_pwd_register, "abc123");
        // The repeat differs from the password in its last character, so the app's own comparison
        // refuses it even with a code typed.
        type(login, R.id.et_pwd_register_repeat, "abc124");
        Screens.click(login, R.id.cb_agreement);
        Screens.click(login, R.id.btn_register);
        assertEquals("两次密码不匹配，请重新输入！", ShadowToast.getTextOfLatestToast());
    }
}
