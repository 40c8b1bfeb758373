// Stand-in for Firebase's set of pending task sources under a shrunk name: the sources not yet
// completed, guarded by [lock].
package pendingtasks

import com.google.android.gms.tasks.TaskCompletionSource

class PendingTaskSet {
    val lock = Any()
    val pendingSources: MutableSet<TaskCompletionSource<*>> = HashSet()
}
