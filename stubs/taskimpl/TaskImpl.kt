// Stand-in for the task of Huawei's HMF tasks library, which no registry serves: completes once,
// with a result, an error or a cancellation, and then tells its listeners on their executors.
package taskimpl

import java.util.concurrent.Executor
import tasks.TaskCompleteListener
import tasks.TaskHandle

class TaskImpl : TaskHandle {
    private val lock = Any()
    private var complete = false
    private var canceled = false
    private var result: Any? = null
    private var exception: Exception? = null
    private val listeners = ArrayList<Pair<Executor, TaskCompleteListener>>()

    override fun isComplete(): Boolean = synchronized(lock) { complete }

    override fun isSuccessful(): Boolean = synchronized(lock) { complete && !canceled && exception == null }

    override fun isCanceled(): Boolean = synchronized(lock) { canceled }

    override fun getResult(): Any? = synchronized(lock) { result }

    override fun getException(): Exception? = synchronized(lock) { exception }

    fun setResult(value: Any?) = finish { result = value }

    fun setException(error: Exception) = finish { exception = error }

    fun cancel() = finish { canceled = true }

    fun addCompleteListener(executor: Executor, listener: TaskCompleteListener): TaskImpl {
        val now = synchronized(lock) {
            if (!complete) listeners.add(executor to listener)
            complete
        }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    private fun finish(outcome: () -> Unit) {
        val toTell = synchronized(lock) {
            if (complete) return
            outcome()
            complete = true
            ArrayList(listeners).also { listeners.clear() }
        }
        for ((executor, listener) in toTell) executor.execute { listener.onComplete(this) }
    }
}
