/*
 * Lazily created single instance that schedules and cancels one periodic job running
 * AliveJobService; the fixed JOB_ID ties the schedule and cancel calls together.
 */
package com.evsatro.util;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.evsatro.services.AliveJobService;

/**
 * JobScheduler保活：定期由系统拉起AliveJobService
 */
public class JobSchedulerManager {
    private static final int JOB_ID = 1;
    private static JobSchedulerManager mJobManager;
    private final Context mContext;
    private final JobScheduler mJobScheduler;

    private JobSchedulerManager(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        mContext = context.getApplicationContext();
        mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (mJobManager == null) {
            mJobManager = new JobSchedulerManager(context);
        }
        return mJobManager;
    }

    public void startJobScheduler() {
        // 15 * 60 * 1000 = 900000 ms, or 15 minutes, the shortest period JobScheduler accepts for
        // periodic jobs.
        JobInfo info = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(15 * 60 * 1000)
                .build();
        // Scheduling again with the same JOB_ID replaces the existing job rather than adding a
        // second one.
        mJobScheduler.schedule(info);
    }

    public void stopJobScheduler() {
        mJobScheduler.cancel(JOB_ID);
    }
}
