// Stand-in for the Facebook SDK's ANR detector under an app name: its scheduler and the task that
// checks the process for an ANR, handing on to the SDK's detector.
package app.sampling

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.anrreport.ANRDetector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object SamplingTask {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val task = Runnable {
        val activityManager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        ANRDetector.checkProcessError(activityManager)
    }
}
