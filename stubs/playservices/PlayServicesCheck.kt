// Stand-in for Firebase Remote Config's realtime update client (Remote Config is not served; see
// stubs/com/google/firebase/remoteconfig) under the shrinker's name, as app.runner.BackgroundTask's
// default kind starts its stream: one stream at a time, none before the stored back-off ends. No
// realtime config server is reachable from this machine, so the stream never opens.
package playservices

import com.google.android.gms.common.util.Clock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor

/** The stored back-off: no stream is opened before [retryAfter]. */
class CheckResult(@JvmField val retryAfter: Date)

class PlayServicesCheck(
    @JvmField val store: Store,
    @JvmField val clock: Clock,
    @JvmField val source: Any?,
    @JvmField val executor: Executor,
) {
    @JvmField var running = false

    fun canStart(): Boolean = !running

    /** In back-off: the stream waits for a later start. */
    @Synchronized
    fun onThrottled() {
        running = false
    }

    /** Kind 7 of androidx.transition.i, with this installation's id and token. */
    fun openStream(installationId: Any?, authToken: Any?): Task<Any?> =
        Tasks.forException(IOException("no realtime config server on this machine for $installationId"))

    /** Kind 19 of app.dispatch2.ListenerWrapper, once the stream's task ended. */
    @Synchronized
    fun onStreamClosed(@Suppress("UNUSED_PARAMETER") stream: Task<*>) {
        running = false
    }

    class Store {
        @Volatile
        private var result = CheckResult(Date(0))

        fun getResult(): CheckResult = result
    }
}
