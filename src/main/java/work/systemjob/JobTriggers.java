/*
 * Static helpers that return the content authorities and URIs that triggered a job, read directly
 * from JobParameters; either may be null when no content change triggered it.
 */
package work.systemjob;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {

    public static String[] getTriggeredAuthorities(JobParameters parameters) {
        return parameters.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredUris(JobParameters parameters) {
        return parameters.getTriggeredContentUris();
    }
}
