/*
 * Handles a flow error by emitting a Failure that wraps an ErrorModel built from caseIndex and the
 * error's message. invoke creates a fresh instance holding the collector and cause, then starts
 * invokeSuspend. Its label records whether emit has already run, so a resume after suspension
 * finishes without emitting again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import app.network.ErrorModel
import result.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

class CatchLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(arity, completion), Function3<FlowCollector<Any?>, Throwable, Continuation<Any?>, Any?> {

    override fun invoke(p1: FlowCollector<Any?>, p2: Throwable, p3: Continuation<Any?>): Any? {
        // A new instance per call keeps each catch's collector and cause separate.
        val lambda = CatchLambda(3, p3, caseIndex).also {
            it.collector = p1
            it.cause = p2
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    var label = 0
    var collector: FlowCollector<Any?>? = null
    var cause: Throwable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val collector = collector
        val cause = cause

        when (label) {
            0 -> {
                result.throwOnFailure()

                // Indices 0..28 map to error codes 1..29; any other index uses the fallback payload.
                val payload: ErrorModel = when (caseIndex) {
                    in 0..28 -> ErrorModel(code = caseIndex + 1).apply {
                        message = cause!!.message
                    }
                    else -> ErrorModel(code = 0).apply {
                        message = cause!!.message
                    }
                }

                // Cleared before emitting so a suspended instance no longer holds them, while the
                // locals keep the values.
                this.collector = null
                this.cause = null
                label = 1
                // label is already 1, so resuming after suspension enters branch 1.
                val emit = collector!!::emit as (Any?, Continuation<Any?>) -> Any?
                if (emit(Failure(payload), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Rethrows a failure from the suspended emit, otherwise returns Unit.
            1 -> result.throwOnFailure()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }

}
