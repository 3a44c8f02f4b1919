/*
 * Tests that the push alias is set from the server's topics once the home screen asks for them,
 * about 10 s after it opens. The alias is held in three places: JPushInterface's static field,
 * GlobalVariables and shared preferences. Logging out from the settings screen clears it. Each
 * test first nulls the static field so that no alias set by an earlier test leaks into it.
 */
package com.evsatro.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;

import com.evsatro.global.GlobalVariables;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;
import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** The push alias from the server's topics is set at log-in (PushUtils) and removed at log-out. */
public class PushRegistrationTest extends AppCase {

    private static Object alias() {
        // The alias is read by reflection from JPushInterface's static field named "alias".
        return ReflectionHelpers.getStaticField(JPushInterface.class, "alias");
    }

    @Before
    public void freshInstall() {
        // Static fields survive between tests in the same run, so each test starts from null.
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
    }

    /** Logs in, lets the home screen ask for its topics (10 s after it opens). */
    private static Activity homeAndTopics(String tel) {
        Activity login = loginScreen();
        logIn(login, tel, PASSWORD);
        Activity home = Screens.next(login);
        assertNull(alias()); // not before the home screen asks
        // The clock is moved past the home screen's 10 s delay, and the queued work then runs.
        OrderRows.later(10_000);
        Screens.settle();
        return home;
    }

    @Test
    public void logInSetsTheCouriersAliasAndLogOutRemovesIt() {
        Activity home = homeAndTopics(TEL);
        assertEquals("courier_1", alias());
        assertEquals("courier_1", GlobalVariables.INSTANCE.getAlias());
        // The alias is "courier_" followed by the courier's id, and the same value is kept in all
        // three places.
        assertEquals("courier_1", SharedPreferenceUtil.getString("alias"));

        Screens.click(home, R.id.btn_center);
        Activity centre = Screens.next(home);
        Screens.click(centre, R.id.btn_setting);
        Activity settings = Screens.next(centre);
        Screens.click(settings, R.id.btn_logout);
        Home.answer(settings, AlertDialog.BUTTON_POSITIVE); // 确认退出登录
        assertNull(alias());
        // After logging out, the field is null again and the global alias is empty.
        assertEquals("", GlobalVariables.INSTANCE.getAlias());
    }

    @Test
    public void eachCourierGetsItsOwnAlias() {
        homeAndTopics("13800000003");
        // Logging in as this number gives courier id 3, so the alias becomes courier_3.
        assertEquals("courier_3", alias());
    }
}
