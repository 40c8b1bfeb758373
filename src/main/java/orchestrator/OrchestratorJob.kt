package orchestrator

import com.google.android.gms.tasks.TaskCompletionSource

/** A named job of the camera orchestrator and the task source its caller waits on. */
class OrchestratorJob(val name: String, val dispatchExceptions: Boolean) {
    val taskSource = TaskCompletionSource<Any?>()
}
