package scheduling

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/** A scheduled task and the flag that tells it it was cancelled. */
class PendingTask(@JvmField val future: ScheduledFuture<*>) {
    @JvmField val cancelled = AtomicBoolean(false)
}
