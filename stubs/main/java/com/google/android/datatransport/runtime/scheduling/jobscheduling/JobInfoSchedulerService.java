/*
 * Stand-in for Google's event-transport JobInfoSchedulerService: the JobService component that
 * EmojiCache.scheduleUpload names in the JobInfo it schedules for event uploads. Google's uploader
 * is not here, so a started job has no work and finishes at once.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** No upload to run: the job is done when it starts. */
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    /** Nothing is running, so nothing is rescheduled. */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
