/*
 * Covers the push status in the 消息铃声 settings, the push page's reconnect, the keep-alive page with
 * its phone-specific links, and the home reminder that leads to phone set-up. Each test shapes the
 * state first: it deletes the JPush alias, unregisters the app's JPush receiver, or sets the
 * manufacturer or the battery optimization. It then opens the screens and checks texts, visibility
 * and the intents they started.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.evsatro.push.jpush.MyJPushMessageReceiver;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;
import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;

/** The push connection, reconnecting, the keep-alive and phone set-up pages. */
public class PushSettingTest extends AppCase {
    @Test
    public void aLostPushConnectionShowsAndReconnectSetsTheAliasAgain() {
        // Without the alias, the status reads 异常 and the push page reads 连接失败(0).
        JPushInterface.deleteAlias(RuntimeEnvironment.getApplication(), 0); // the phone lost its push alias
        Activity settings = SettingTest.settings();
        Activity ring = SettingTest.open(settings, R.id.ll_msg_ring_setting);
        assertEquals("异常", text(ring, R.id.tv_push_status));

        Activity push = SettingTest.open(ring, R.id.cl_push_setting);
        assertTrue(push instanceof PushSettingActivity);
        assertEquals("连接失败(0)", text(push, R.id.tv_connection_state));
        Screens.click(push, R.id.btn_reconnect);
        // Reconnect hides the button and sets the alias courier_1, both in JPushInterface's static
        // alias field and in the phone's preferences.
        assertEquals("连接成功", text(push, R.id.tv_connection_state));
        assertEquals(View.GONE, push.findViewById(R.id.btn_reconnect).getVisibility());
        assertEquals("courier_1", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        assertEquals("courier_1", SharedPreferenceUtil.getString("alias"));

        push.finish();
        ring.finish();
        // After the push and ring screens are finished, a fresh ring screen reads the status as
        // 正常.
        assertEquals("正常", text(SettingTest.open(settings, R.id.ll_msg_ring_setting), R.id.tv_push_status));
    }

    @Test
    public void thePushPageWaitsForTheCheck() {
        // JPush has not answered the alias query yet: its result doesn't reach the app
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (w.broadcastReceiver instanceof MyJPushMessageReceiver) RuntimeEnvironment.getApplication().unregisterReceiver(w.broadcastReceiver);
        // With MyJPushMessageReceiver unregistered, the alias answer never arrives, so the status
        // stays 检测中.
        Activity ring = SettingTest.open(SettingTest.settings(), R.id.ll_msg_ring_setting);
        assertEquals("检测中", text(ring, R.id.tv_push_status));
        Screens.click(ring, R.id.cl_push_setting);
        assertEquals("正在检测中...", ShadowToast.getTextOfLatestToast());
        // While the check runs, tapping the push row only shows a toast and starts no screen.
        assertNull(Screens.next(ring));
    }

    @Test
    public void keepAliveOpensThePhonesOwnSettingPages() {
        // The manufacturer set here decides which block of links shows: ll_xiaomi is visible and
        // ll_huawei is gone.
        ShadowBuild.setManufacturer("Xiaomi");
        Activity push = SettingTest.open(SettingTest.open(SettingTest.settings(), R.id.ll_msg_ring_setting), R.id.cl_push_setting);
        Activity keep = SettingTest.open(push, R.id.btn_into_setting);
        assertTrue(keep instanceof KeepAliveSettingActivity);
        assertEquals("后台权限设置", text(keep, R.id.tv_title));
        assertEquals(View.VISIBLE, keep.findViewById(R.id.ll_xiaomi).getVisibility());
        assertEquals(View.GONE, keep.findViewById(R.id.ll_huawei).getVisibility());

        Screens.clickText(keep, "自启动管理");
        // 自启动管理 starts the phone's autostart activity by component name. 忽略电池优化 asks the platform
        // to ignore battery optimization for the app's own package.
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(keep).getNextStartedActivity().getComponent().getClassName());
        Screens.clickText(keep, "忽略电池优化");
        Intent battery = shadowOf(keep).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:com.qpg.distributor", battery.getDataString());
    }

    @Test
    public void batteryOptimizationAlreadyIgnoredSaysSo() {
        // When the package already ignores battery optimization, the same item only shows 已开启 and
        // starts nothing.
        shadowOf((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations("com.qpg.distributor", true);
        Activity push = SettingTest.open(SettingTest.open(SettingTest.settings(), R.id.ll_msg_ring_setting), R.id.cl_push_setting);
        Activity keep = SettingTest.open(push, R.id.btn_into_setting);
        Screens.clickText(keep, "忽略电池优化");
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(keep).getNextStartedActivity());
    }

    @Test
    public void theHomeRemindersGoToSetUpOpensThePhoneSetUpPage() {
        ShadowBuild.setManufacturer("Xiaomi");
        Activity home = home();
        // later(1100) lets the home screen's delayed reminder come up before its title is read.
        OrderRows.later(1100);
        Screens.settle();
        assertEquals("接单设置", Home.title(home));
        // Answering the reminder positively opens PhoneSetUpActivity and stores havesetphone as
        // true.
        Home.answer(home, DialogInterface.BUTTON_POSITIVE);
        Activity setUp = Screens.next(home);
        assertTrue(setUp instanceof PhoneSetUpActivity);
        assertEquals("接单设置", text(setUp, R.id.tv_title));
        assertTrue(SharedPreferenceUtil.getBoolean("havesetphone", false));
    }
}
