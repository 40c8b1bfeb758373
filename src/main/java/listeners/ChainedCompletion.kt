package listeners

import app.misc.HolderAdapter
import taskimpl.TaskImpl
import tasks.TaskCompleteListener
import tasks.TaskHandle

/**
 * Once the task that a continuation returned completes, settles the holder's target task
 * (kind 2: HolderAdapter.primary) the same way: its result, its error, or a cancellation.
 */
class ChainedCompletion(@JvmField val owner: Any?, @JvmField val kind: Int) : TaskCompleteListener {
    override fun onComplete(task: TaskHandle) {
        val target = (owner as HolderAdapter).primary as TaskImpl
        when {
            task.isCanceled() -> target.cancel()
            task.isSuccessful() -> target.setResult(task.getResult())
            else -> target.setException(task.getException() ?: IllegalStateException("task failed"))
        }
    }
}
