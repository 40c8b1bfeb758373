// Stand-in for WorkManager's serial executor (app.tasks2.DispatchRunnable kind 25 runs a task and
// schedules the next under its lock).
package workutils

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(private val executor: Executor) {
    val lock = Any()
    val tasks = ArrayDeque<Runnable>()
    var active: Runnable? = null
        private set

    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
