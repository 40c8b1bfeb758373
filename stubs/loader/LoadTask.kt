// Stand-ins for androidx.loader's AsyncTaskLoader internals as app.tasks2.DispatchRunnable kind 22
// reads them: a load task (cancelled flag and status) and the loader it reports its result to.
package loader

import java.util.concurrent.atomic.AtomicBoolean

class LoadTask(val loader: TaskLoader) {
    val cancelled = AtomicBoolean(false)
    var status = 1
}

open class TaskLoader {
    var result: Any? = null
        private set
    var cancelledResults = 0
        private set

    open fun dispatchOnCancelled(task: LoadTask, data: Any?) {
        cancelledResults++
    }

    open fun dispatchOnLoadComplete(task: LoadTask, data: Any?) {
        result = data
    }
}
