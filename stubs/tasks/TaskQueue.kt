// Stand-ins for Huawei HMF tasks' queue and its requests, and the dispatcher that tears its task
// store and executor down (app.dispatch10.DispatchRunnable's last kind and kind 15).
package tasks

import android.os.HandlerThread
import java.util.concurrent.ExecutorService

class TaskRequest(val task: Runnable)

class TaskQueue(private val executor: java.util.concurrent.Executor) {
    fun submit(request: TaskRequest) {
        executor.execute(request.task)
    }
}

class TaskExecutor(val workerExecutor: ExecutorService) {
    val lock = Any()
}

class TaskDispatcher(val taskStore: TaskStore, val looperThread: HandlerThread?, val taskExecutor: Any?) {
    class TaskStore(val store: Store, val taskScheduler: Scheduler)

    class Store {
        val lock = Any()
        val currentTasks = mutableListOf<Any?>()
        val interTasks = mutableListOf<Any?>()
        val failures = mutableListOf<Any?>()
        val interTaskMap = mutableMapOf<Any?, Any?>()
        var size = 0
    }

    fun interface Scheduler {
        fun sync()
    }
}
