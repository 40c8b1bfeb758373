/*
 * Static helper that returns the Network assigned to a job's JobParameters.
 */
package work.systemjob;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworks {

    public static Network getNetwork(JobParameters parameters) {
        return parameters.getNetwork();
    }
}
