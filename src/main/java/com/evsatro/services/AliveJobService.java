/*
 * Empty job run by the periodic JobScheduler job: onStartJob returns false, so the work counts as
 * finished at once, and onStopJob returns false, so nothing is rescheduled outside the normal
 * period.
 */
package com.evsatro.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * 保活JobService：系统定期拉起本进程，本身不做事
 */
public class AliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
