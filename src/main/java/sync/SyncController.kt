package sync

/** A sync's state: running, or [SyncCompleted]. */
interface SyncState

object SyncCompleted : SyncState

/**
 * Refreshes until its sync has completed: each refresh runs the given sync job, which reports the
 * new state.
 */
class SyncController(private val sync: suspend (force: Boolean) -> SyncState) {
    val state = StateHolder()

    class StateHolder {
        internal var value: SyncState? = null
        fun current(): SyncState? = value
    }

    companion object {
        @JvmStatic
        suspend fun refresh(controller: SyncController, force: Boolean) {
            controller.state.value = controller.sync(force)
        }
    }
}
