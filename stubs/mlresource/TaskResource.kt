// Stand-ins for ML Kit's model resource bookkeeping as app.tasks2.DispatchRunnable kinds 2 and 3
// read it: a resource counted by the tasks that hold it, and a phantom reference that a cleaner
// clears once its referent is collected.
package mlresource

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class TaskResource {
    val taskCount = AtomicInteger()
    val initialized = AtomicBoolean()
}

class CleanupReference(
    referent: Any,
    queue: ReferenceQueue<Any>,
    val registry: MutableSet<CleanupReference>,
) : PhantomReference<Any>(referent, queue)
