package requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Flows of one request each. */
object RequestFlows {
    /**
     * A flow that runs [request] when collected and emits its result; [owner] is the view model
     * that asks, [kind] the request's kind (3: a search by coordinates).
     */
    @JvmStatic
    fun <T> create(owner: Any, completion: Any?, request: suspend () -> T, kind: Int): Flow<T> =
        flow { emit(request()) }
}
