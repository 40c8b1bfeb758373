/*
 * Sends the last stored session payload from a JobService. scheduleSessionPayload queues a job
 * with a random id, a delay in seconds and a network requirement. onStartJob starts a thread with
 * a SessionPayloadRunnable. sendSessionPayload reads the stored JSON from preferences, deletes it
 * and hands it to SessionSender. Every path ends in finishJob, either directly when nothing is
 * sent or through JobCompletionCallback. The static finishJobFor and sendSessionPayloadFor give
 * other classes in the package access to the two private methods.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Random;

import org.json.JSONObject;

public class SessionPayloadJobService extends JobService {
    public static void finishJobFor(SessionPayloadJobService service, JobParameters jobParameters) {
        service.finishJob(jobParameters);
    }

    public static void sendSessionPayloadFor(SessionPayloadJobService service, JobParameters jobParameters) {
        service.sendSessionPayload(jobParameters);
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        try {
            // The work runs on a new thread because onStartJob is called on the main thread.
            new Thread(new SessionPayloadRunnable(2, this, jobParameters)).start();
        } catch (Exception e) {
            finishJob(jobParameters);
            Insider.Instance.putException(e);
        }
        // Returning true keeps the job active after this method returns; it ends only when
        // finishJob calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the scheduler not to reschedule a job it stopped early.
        return false;
    }

    private void finishJob(final JobParameters jobParameters) {
        try {
            // false here as well, so a finished job is never rescheduled, whatever the send
            // outcome.
            jobFinished(jobParameters, false);
            InsiderLogger.log(LogMessage.sessionPayloadServiceIsStopped, 4);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    private void sendSessionPayload(final JobParameters jobParameters) {
        try {
            SharedPreferences insiderPreference = SharedPreferencesHelper.getPreferences(getApplicationContext(), PrefsName.INSIDER.getValue());
            String selectedLanguage = PrefsKey.STORED_LATEST_SESSION_DATA.getValue();
            String string = insiderPreference.getString(selectedLanguage, null);
            // The job stops here only when there is no stored payload and the SDK is frozen; a
            // stored payload is still sent while frozen.
            if ((string == null || string.isEmpty()) && Insider.Instance.isSdkFrozen()) {
                InsiderLogger.log(LogMessage.sessionPayloadServiceIsStopped, 4, "SDK is disabled and no stored data");
                finishJob(jobParameters);
                return;
            }
            // The payload is deleted, with a synchronous commit, before it is parsed or sent, so a
            // payload that fails to parse or send is not kept in storage.
            insiderPreference.edit().remove(selectedLanguage).commit();
            JSONObject sessionData = null;
            if (string != null && !string.isEmpty()) {
                try {
                    sessionData = new JSONObject(string);
                } catch (Exception e) {
                    Insider.Instance.putException(e);
                }
            }
            // length counts keys, so an empty object "{}" ends the job just like a missing
            // payload.
            if (sessionData == null || sessionData.length() <= 0) {
                InsiderLogger.log(LogMessage.sessionPayloadServiceIsRunningButNotFoundStoredData, 4);
                finishJob(jobParameters);
                return;
            }
            InsiderLogger.log(LogMessage.sessionPayloadServiceIsRunning, 4);
            InsiderLogger.log(LogMessage.sessionStopRequest, 4, String.valueOf(sessionData));
            // The job is finished by the callback, whatever the server answers.
            new SessionSender(getApplicationContext()).send(sessionData, new JobCompletionCallback(this, jobParameters));
        } catch (Exception e) {
            finishJob(jobParameters);
            Insider.Instance.putException(e);
        }
    }

    private static JobInfo.Builder createJobInfoBuilder(Context context, long delayDuration) {
        try {
            // nextInt(9000000) gives 0 to 8999999, so ids fall in 1000000 to 9999999, and each
            // call schedules a separate job.
            int jobId = new Random().nextInt(9000000) + 1000000;
            ComponentName componentName = new ComponentName(context, SessionPayloadJobService.class);
            // delayDuration is in seconds: 10 gives a minimum latency of 10000 ms and a deadline
            // of 15000 ms.
            JobInfo.Builder overrideDeadline = new JobInfo.Builder(jobId, componentName).setMinimumLatency(1000 * delayDuration).setOverrideDeadline((delayDuration + 5) * 1000);
            overrideDeadline.setRequiredNetworkType(1);
            if (Build.VERSION.SDK_INT >= 26) {
                com.google.firebase.messaging.e_2.n(overrideDeadline);
            }
            return overrideDeadline;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            // null tells scheduleSessionPayload to schedule nothing.
            return null;
        }
    }

    public static void scheduleSessionPayload(Context context, long delayDuration) {
        try {
            JobInfo.Builder createJobInfoBuilder = createJobInfoBuilder(context, delayDuration);
            if (createJobInfoBuilder != null) {
                ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(createJobInfoBuilder.build());
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
