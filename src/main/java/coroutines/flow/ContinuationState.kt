package coroutines.flow

import kotlin.coroutines.Continuation
import app.coroutines.internal.CoroutineContinuation

// Continuation of collectCatching; the sign bit of label marks a resumed call.
class ContinuationState(continuation: Continuation<Any?>) : CoroutineContinuation(continuation) {
    var ref: kotlin.jvm.internal.z_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells collectCatching that this is a resume and not a fresh call. The null
        // arguments stand in because the call is re-entered from this object.
        label = label or Int.MIN_VALUE
        return collectCatching(null, null, this)
    }
}
