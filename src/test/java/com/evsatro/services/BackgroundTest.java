/*
 * Drives the home screen through the login flow and checks its background work. The location
 * service is started after a delayed step only when the courier row's courier_position_upload is
 * "0", and it writes the position into the row's tag. The home screen also starts two keep-alive
 * services, schedules job 1 and listens for battery and screen broadcasts. All of this ends when
 * the home screen closes. Log entries land in filesDir/log.dat. The helpers read the shadow
 * application's records of started and stopped services.
 */
package com.evsatro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.OnePixelActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.push.aliyunPush.PushMessageTest;
import com.evsatro.util.AliLogUploadUtil;
import com.evsatro.util.JobSchedulerManager;
import com.evsatro.util.ScreenManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.AppCase;
import standin.OrderRows;
import standin.Screens;

/** The home screen's background work — location reports on duty, the keep-alive parts, the logs. */
public class BackgroundTest extends AppCase {

    @Before
    public void freshProcess() { // the app's singletons hold the application of the process they were made in
        // Clearing these static instances keeps a manager or client built against an earlier
        // test's application out of this test.
        ReflectionHelpers.setStaticField(JobSchedulerManager.class, "mJobManager", null);
        ReflectionHelpers.setStaticField(ScreenManager.class, "mScreenManager", null);
        ReflectionHelpers.setField(AliLogUploadUtil.INSTANCE, "client", null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The services the app started, by class name, in order. */
    private static List<String> started() {
        List<String> out = new ArrayList<>();
        // getAllStartedServices does not consume its record, so this can be called repeatedly in
        // one test and each call sees every start so far.
        for (Intent i : shadowOf(app()).getAllStartedServices()) out.add(i.getComponent().getClassName());
        return out;
    }

    private static Intent startedService(Class<?> c) {
        for (Intent i : shadowOf(app()).getAllStartedServices()) if (i.getComponent().getClassName().equals(c.getName())) return i;
        return null;
    }

    private static List<String> stopped() {
        List<String> out = new ArrayList<>();
        // getNextStoppedService removes each entry it returns, so a second call in the same test
        // only sees services stopped after the first call.
        for (Intent i = shadowOf(app()).getNextStoppedService(); i != null; i = shadowOf(app()).getNextStoppedService())
            out.add(i.getComponent().getClassName());
        return out;
    }

    private static void broadcast(Intent i) {
        app().sendBroadcast(i);
        Screens.settle();
    }

    private static Intent battery(int level) {
        // The level is out of a scale of 100, so battery(35) reports 35 percent, which the app
        // stores as the string "35".
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** The lines the SLS log producer keeps (filesDir/log.dat), once the app's log thread wrote what it was given. */
    private static String logs(String expected) {
        File f = new File(app().getFilesDir(), "log.dat");
        String s = "";
        // Polls every 50 ms for up to 3 s because the log is written on another thread. It returns
        // whatever was last read, possibly "", so a failed wait shows up in the caller's assertion
        // with the file's content.
        for (long end = System.currentTimeMillis() + 3_000; !s.contains(expected) && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(50);
                s = f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return s;
    }

    @Test
    public void onDutyTheLocationServiceReportsThePositionUntilTheHomeScreenCloses() {
        OrderRows.courier().put("courier_position_upload", "0"); // the team wants the courier's position
        OrderRows.courierAt("101", "get_tag"); // at 老友粉店
        Activity home = home();
        assertNull(startedService(LocationService.class));
        // The start is delayed, so the assertion just above, made before this step, finds no
        // location service yet.
        OrderRows.later(5_000); // the home screen starts it 5 s after loading the courier
        Screens.settle();
        Intent location = startedService(LocationService.class);
        assertNotNull(started().toString(), location);

        // The shadow application only records startService, so the service is built and run from
        // the recorded intent to make it request a position.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, location).create().startCommand(0, 1);
        OrderRows.located();
        // The tag is "lng,lat", so index 0 is longitude and index 1 is latitude.
        String[] tag = OrderRows.courier().getString("tag").split(",");
        assertEquals(108.3337, Double.parseDouble(tag[0]), 0.001);
        assertEquals(22.8195, Double.parseDouble(tag[1]), 0.001);
        assertEquals(22.8195, GlobalVariables.INSTANCE.getLatitude(), 0.001);

        Screens.closeAll(); // the home screen ends
        // Closing the home screen must stop the service, which shows up in the stopped-service
        // record.
        assertTrue(stopped().contains(LocationService.class.getName()));
        service.destroy(); // as the system does on stopService
    }

    @Test
    public void offDutyThePositionIsNotKept() {
        OrderRows.courier().put("courier_position_upload", "-1");
        home();
        OrderRows.later(5_000);
        Screens.settle();
        assertNull(startedService(LocationService.class));
        // Off duty the home screen stops the service instead of starting it, and the row's seeded
        // tag stays as it was.
        assertTrue(stopped().contains(LocationService.class.getName()));
        assertEquals("108.366,22.817", OrderRows.courier().getString("tag"));
    }

    @Test
    public void theKeepAlivePartsStartAndStopWithTheHomeScreen() {
        home();
        assertTrue(started().toString(), started().containsAll(List.of(MonitorService.class.getName(), PlayerMusicService.class.getName())));
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job id 1 must be pending with AliveJobService as its service while the home screen
        // lives.
        assertEquals(AliveJobService.class.getName(), jobs.getPendingJob(1).getService().getClassName());

        broadcast(battery(35));
        assertEquals("35", RunFastApplication.batteryLevel);

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF)); // the phone is locked: the one-pixel screen keeps the app alive
        Intent onePixel = shadowOf(app()).getNextStartedActivity();
        assertEquals(OnePixelActivity.class.getName(), onePixel.getComponent().getClassName());
        Activity pixel = Screens.start(onePixel);
        broadcast(new Intent(Intent.ACTION_USER_PRESENT)); // unlocked
        assertTrue(pixel.isFinishing());

        Screens.closeAll(); // the home screen ends
        assertNull(jobs.getPendingJob(1));
        broadcast(battery(80));
        // The battery receiver is gone after the home screen closes, so level 80 is ignored and
        // the earlier 35 stays.
        assertEquals("35", RunFastApplication.batteryLevel);
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Drains every activity start recorded so far. None may be the one-pixel screen, and a
        // start without a component is compared as null instead of failing.
        for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity())
            assertFalse(OnePixelActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        assertTrue(logs("NormalModeActivity onDestroy").contains("NormalModeActivity onDestroy"));
    }

    @Test
    public void theAppsLogsAreKeptThroughTheLogService() {
        home();
        OrderRows.later(10_000); // the push alias is set
        Screens.settle();
        broadcast(battery(60));
        // Deleting the file first makes the notification's entry the first line, which is the one
        // parsed below.
        new File(app().getFilesDir(), "log.dat").delete();
        PushMessageTest.push("C19", "状态变更", "", "", false, "0");
        JSONObject log = JSON.parseObject(logs("onNotification").trim().split("\n")[0]);
        assertTrue(log.getString("event"), log.getString("event").startsWith("AliPush  AliyunPush.onNotification:\tReceive notification, title: 状态变更"));
        assertEquals(TEL, log.getString("user_tel"));
        assertEquals("courier_1", log.getString("alias"));
        assertEquals("60", log.getString("phone_battery"));
        assertEquals("pushTopic", log.getString("__topic__"));
        assertFalse(log.getString("time").isEmpty());
    }
}
