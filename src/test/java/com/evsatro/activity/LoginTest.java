/*
 * Exercises the login screen against the server in five cases. A correct password stores the token
 * and user and opens home, and a courier in several teams is sent to choose one. A wrong password
 * shows the server's message and gives the button back, and an empty phone is stopped by the app
 * itself. Repeated failures bring up the image-code row. loginScreen, logIn and type are inherited
 * from AppCase.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Log in. */
public class LoginTest extends AppCase {
    @Test
    public void rightPasswordSavesTokenAndOpensHome() {
        Activity login = loginScreen();
        logIn(login, TEL, PASSWORD);
        assertTrue(ShadowToast.showedToast("登录成功"));
        // The stored token is 32 characters long and the stored user JSON contains the phone
        // number.
        assertEquals(32, SharedPreferenceUtil.getString("token").length());
        assertTrue(SharedPreferenceUtil.getString("user").contains(TEL));
        Activity home = Screens.next(login);
        assertTrue(home instanceof NormalModeActivity);
        // Runs 11 s of main-looper time so the work home schedules for 10 s happens inside the
        // test, then checks home is still open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // what it posts for later (push tags at 10 s)
        Screens.settle();
        assertFalse(home.isFinishing());
    }

    @Test
    public void courierOfSeveralTeamsChoosesATeam() {
        Activity login = loginScreen();
        // In the server data this number's courier belongs to more than one team.
        logIn(login, "13800000002", PASSWORD);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(Screens.next(login) instanceof CooperationTeamActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndGivesTheButtonBack() {
        Activity login = loginScreen();
        logIn(login, TEL, "654321");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The button returns to its idle label and becomes clickable again, so a failed request
        // does not lock the screen.
        assertEquals("登录", text(login, R.id.btn_login));
        assertTrue(login.findViewById(R.id.btn_login).isClickable());
    }

    @Test
    public void emptyPhoneIsRefusedByTheApp() {
        Activity login = loginScreen();
        logIn(login, "", PASSWORD);
        // The app refuses before sending any request, so the toast is the app's own wording.
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code207ShowsTheImageCodeRow() {
        Activity login = loginScreen();
        // Three wrong passwords leave the image-code row hidden; the fourth attempt gets code 207
        // and its message even with the right password.
        for (int i = 0; i < 3; i++) logIn(login, TEL, "654321");
        assertEquals(View.GONE, login.findViewById(R.id.ll_verify_code_login).getVisibility());
        logIn(login, TEL, PASSWORD);
        assertEquals("密码错误次数过多，请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_verify_code_login).getVisibility());
        assertNotNull(((ImageView) login.findViewById(R.id.iv_verify_code_login)).getDrawable());

        // Server.lastImageCode returns the code behind the image just fetched, so the retry with
        // the right password succeeds.
        type(login, R.id.et_verify_code_login, Server.lastImageCode());
        logIn(login, TEL, PASSWORD);
        assertTrue(ShadowToast.showedToast("登录成功"));
    }
}
