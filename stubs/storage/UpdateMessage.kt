// Stand-in for DataStore's update message (internal to the library): the update and the deferred answer
// that its caller awaits, which compose.graphics.CallbackDispatcher (kind 23) completes with a failure
// when the store's scope ends before the update ran.
package storage

import coroutines.FailureState
import kotlinx.coroutines.CompletableDeferred

class UpdateMessage(@JvmField val transform: Any?, @JvmField val ack: Ack = Ack()) {

    /** The answer to an update: its new data, or the failure that ended it. */
    class Ack(@JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
        /** Completes the answer with [state]: a [FailureState] fails it, anything else is the value. */
        fun makeCompleting(state: Any?): Boolean =
            if (state is FailureState) deferred.completeExceptionally(state.cause) else deferred.complete(state)
    }
}
