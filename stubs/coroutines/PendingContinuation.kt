@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for kotlinx's cancellable continuation under the shrinker's name (the continuation a
// suspendCancellableCoroutine call waits on): hands on to kotlinx.coroutines.CancellableContinuationImpl
// (app.suspend.SuspendActionRunner kind 18).
package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

class PendingContinuation<T>(resumeMode: Int, delegate: Continuation<T>) {
    private val continuation = CancellableContinuationImpl(delegate, resumeMode)

    fun initCancellability() = continuation.initCancellability()

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.invokeOnCancellation(handler)

    /** The value if the continuation was already resumed, else COROUTINE_SUSPENDED. */
    fun getResult(): Any? = continuation.getResult()
}
