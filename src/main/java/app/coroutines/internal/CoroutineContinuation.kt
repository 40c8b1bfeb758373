@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The continuation of a compiled suspend function. It is the library's ContinuationImpl, so the
 * interceptor (the dispatcher) is asked once, cached, and released when the frame completes.
 */
public abstract class CoroutineContinuation(
    completion: Continuation<Any?>?,
    _context: CoroutineContext?
) : ContinuationImpl(completion, _context) {

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)
}
