package app.snapshot

import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in for the Compose runtime's snapshot state observer (SnapshotStateObserver, whose
 * apply observer is internal to the library) as app.checkout.address.DispatchingLambda (kind 27)
 * queues a snapshot's changes on it: the changed sets still to handle (pending), whether any are
 * queued (shouldNotify), how a notification is run (callbackInvoker), and the notification itself,
 * which hands the queued sets to [onChanged].
 */
class ObservableStore(
    val callbackInvoker: (() -> Unit) -> Unit,
    private val onChanged: (Set<*>) -> Unit,
) {
    val pending = AtomicReference<Any?>(null)

    fun shouldNotify(): Boolean = pending.get() != null

    fun sendNotifications() {
        when (val changes = pending.getAndSet(null)) {
            is Set<*> -> onChanged(changes)
            is List<*> -> changes.forEach { onChanged(it as Set<*>) }
        }
    }
}
