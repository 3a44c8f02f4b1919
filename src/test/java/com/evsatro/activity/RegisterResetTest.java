package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Register with an SMS code; reset a forgotten password by SMS. */
public class RegisterResetTest extends AppCase {
    static final String NEW_TEL = "13800000009";

    /** Fills the register panel up to the SMS code, as a user does after reading the image code. */
    static void askRegisterSms(Activity login, String tel) {
        Screens.click(login, R.id.tv_register);
        type(login, R.id.et_tel_register, tel);
        Screens.click(login, R.id.iv_verify_code_register); // 换一张: the newest image code is this panel's
        type(login, R.id.et_verify_code_register, Server.lastImageCode());
        Screens.click(login, R.id.btn_get_message_register);
    }

    static void askResetSms(Activity login, String tel) {
        Screens.click(login, R.id.tv_forget_pwd);
        type(login, R.id.et_tel_reset, tel);
        Screens.click(login, R.id.iv_verify_code_reset);
        type(login, R.id.et_verify_code_reset, Server.lastImageCode());
        Screens.click(login, R.id.btn_get_message_reset);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Server.data().getJSONArray("couriers").remove(Server.courier("13800000002")); // an account cancelled earlier
        Activity login = loginScreen();
        askRegisterSms(login, NEW_TEL);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_message_code_register, Server.smsCode(NEW_TEL));
        type(login, R.id.et_pwd_register, "abc123");
        type(login, R.id.et_pwd_register_repeat, "abc123");
        Screens.click(login, R.id.cb_agreement);
        Screens.click(login, R.id.btn_register);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());

        logIn(login, NEW_TEL, "abc123");
        assertTrue(ShadowToast.showedToast("登录成功"));
        // no address yet: the home screen opens the profile, which reads each field of the new courier's record
        Activity info = Screens.next(Screens.next(login));
        assertTrue(info instanceof PersonalInfoActivity);
        assertEquals(NEW_TEL, text(info, R.id.tv_tel)); // the new courier's own id, not one still in use
        assertEquals("未绑定", text(info, R.id.tv_is_binding));
    }

    @Test
    public void resetPasswordBySmsThenTheNewOneLogsIn() {
        Activity login = loginScreen();
        askResetSms(login, TEL);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_message_code_reset, Server.smsCode(TEL));
        type(login, R.id.et_pwd_reset, "newpass1");
        type(login, R.id.et_pwd_reset_repeat, "newpass1");
        Screens.click(login, R.id.btn_reset);
        assertEquals("密码重置成功!", ShadowToast.getTextOfLatestToast());

        logIn(login, TEL, PASSWORD);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        logIn(login, TEL, "newpass1");
        assertTrue(ShadowToast.showedToast("登录成功"));
    }

    @Test
    public void aRefusedResetKeepsTheTeamIdOfACourierOfSeveralTeams() {
        Activity login = loginScreen();
        askResetSms(login, "13800000002");
        // as the multi-team check (on where R.string.oem is "0") shows it for a courier of two teams
        login.findViewById(R.id.et_login_name_reset).setVisibility(View.VISIBLE);
        type(login, R.id.et_login_name_reset, "2");
        type(login, R.id.et_message_code_reset, Server.smsCode("13800000002"));
        type(login, R.id.et_pwd_reset, "newpass1");
        type(login, R.id.et_pwd_reset_repeat, "newpass2");
        Screens.click(login, R.id.btn_reset);
        assertEquals("两次密码不匹配，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_login_name_reset).getVisibility());
        assertEquals("2", text(login, R.id.et_login_name_reset));
    }
}
