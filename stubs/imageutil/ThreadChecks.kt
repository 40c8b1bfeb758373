// Stand-ins for Glide's thread checks and executors (app.tasks2.DispatchRunnable kinds 8 and 21).
package imageutil

import android.os.Looper
import java.util.concurrent.Executor

object ThreadChecks {
    @JvmStatic
    fun assertMainThread() {
        check(Looper.getMainLooper().isCurrentThread) { "You must call this method on the main thread" }
    }
}

object ExecutorUtils {
    @JvmField
    val directExecutor: Executor = Executor { it.run() }
}
