@file:Suppress("UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch

/**
 * The coroutine builders as the merged code calls them: [launch] with the mask of defaulted
 * arguments, and the suspending ones in continuation-passing form (the caller's state machine hands
 * its continuation in and gets the result or the suspension marker back).
 */
object CoroutineRunner {
    /** Launches [block] in [scope]; a null [context] (bit 1 of [defaults]) adds nothing to the scope's. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any?, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** launch with nothing added to the scope's context, as the delete-account view model calls it. */
    fun launch(scope: CoroutineScope, block: Any?): Job = launch(scope, null, block, 0)

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Runs [block] in [context], resuming [continuation] with its result. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any?, continuation: Any?): Any? =
        runSuspending(continuation) { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }

    /** Runs [block] in a child scope that ends when all its children end. */
    @JvmStatic
    fun coroutineScope(block: Any?, continuation: Any?): Any? =
        runSuspending(continuation) { coroutineScope(block as suspend CoroutineScope.() -> Any?) }

    @JvmStatic
    fun runInScope(block: Any?, continuation: Any?): Any? = coroutineScope(block, continuation)

    @JvmStatic
    fun runScoped(block: Any?, continuation: Any?): Any? = coroutineScope(block, continuation)

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** Hands [throwable] to the context's exception handler, else to the thread's. */
    @OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun handleException(throwable: Throwable, context: CoroutineContext) = handleCoroutineException(context, throwable)

    private fun runSuspending(continuation: Any?, call: suspend () -> Any?): Any? =
        call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
