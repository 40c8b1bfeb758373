@file:Suppress("UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive

/**
 * Coroutine calls in the form a compiled state machine makes them: the caller's continuation is
 * passed last, and the result is the value or COROUTINE_SUSPENDED (the continuation is resumed later).
 */
object CoroutineSupport {
    /** Runs [block] as a step of the state machine whose continuation is [continuation]. */
    @JvmStatic
    fun <T> call(continuation: Continuation<*>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        call(continuation) { kotlinx.coroutines.delay(timeMillis) }

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    @JvmStatic
    fun coroutineScope(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? =
        call(continuation) { kotlinx.coroutines.coroutineScope(block) }

    /** Starts [block] in [scope] (the flags of the compiled call are not needed). */
    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, flags: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun awaitAll(jobs: List<Deferred<Any?>>, continuation: Continuation<*>): Any? =
        call(continuation) { jobs.awaitAll() }
}
