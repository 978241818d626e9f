// Stand-in for the JPush SDK's network job service (cn.jpush.android.service.PushJobService).
package cn.jpush.android.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import cn.jiguang.util.PushHelper;
import cn.jpush.android.util.JLogger;

/**
 * Runs the jobs PushHelper schedules for when a network is there: sets the next heartbeat.
 */
public class PushJobService extends JobService {
    private static final String TAG = "PushJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        JLogger.d(TAG, "job " + params.getJobId() + " started");
        PushHelper.scheduleAlarm(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        JLogger.d(TAG, "job " + params.getJobId() + " stopped");
        return false;
    }
}
