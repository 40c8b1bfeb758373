// Stand-in for Firebase's set of tracked task sources under a shrunk name: the sources not yet
// completed, guarded by [lock].
package trackedtasks

import com.google.android.gms.tasks.TaskCompletionSource

class TrackedTaskSet {
    val lock = Any()
    val pendingSources: MutableSet<TaskCompletionSource<*>> = HashSet()
}
