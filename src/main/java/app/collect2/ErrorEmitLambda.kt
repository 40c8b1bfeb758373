// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collect2

import errors.ErrorPayload
import event.Failure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/** Suspend lambda that emits a [Failure] carrying the caught error's message; [variant] picks the payload. */
class ErrorEmitLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(arity, completion),
    (FlowCollector<Any?>, Throwable, Continuation<Unit>) -> Any? {

    /**
     * State machine position: 0 means the failure has not been built yet, and 1 means the emit was
     * issued and the next resume only has to finish.
     */
    @JvmField var label = 0
    /**
     * The collector and the error are set by invoke and read once on entry. Both are cleared
     * before emitting, so this object no longer references them while the emit is suspended.
     */
    @JvmField var collector: FlowCollector<Any?>? = null
    @JvmField var error: Throwable? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: FlowCollector<Any?>, p2: Throwable, p3: Continuation<Unit>): Any? {
        // Each call builds a fresh instance with the caller's continuation as its completion, so
        // the receiver keeps label 0. Arity 3 counts the collector, the throwable and the
        // continuation.
        val lambda = ErrorEmitLambda(3, p3 as Continuation<Any?>, variant)
        lambda.collector = p1
        lambda.error = p2
        // Starts the state machine at once with a successful Unit, so the result is either
        // COROUTINE_SUSPENDED or Unit.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // These are copied to locals before the fields are nulled below, so the emit call still
        // has the collector.
        val collector = this.collector
        val error = this.error

        when (label) {
            0 -> {
                // Invoke always passes a success, so this step only throws if the lambda is
                // started with a failure result.
                result.getOrThrow()
                // The non-null assertion relies on invoke having set error. The message itself may
                // be null and is passed on unchanged.
                val errorMessage = error!!.message
                // Variants 0 to 8 map to ErrorInfo(variant + 2), and 9 to 25 map to
                // ErrorInfo(variant + 4); for example, variant 8 gives ErrorInfo(10) and 9 gives
                // ErrorInfo(13). Variants 26 to 28 map to ErrorPayload(variant - 26).
                val failure = when (variant) {
                    0  -> Failure(ErrorInfo(2).apply { message = errorMessage })
                    1  -> Failure(ErrorInfo(3).apply { message = errorMessage })
                    2  -> Failure(ErrorInfo(4).apply { message = errorMessage })
                    3  -> Failure(ErrorInfo(5).apply { message = errorMessage })
                    4  -> Failure(ErrorInfo(6).apply { message = errorMessage })
                    5  -> Failure(ErrorInfo(7).apply { message = errorMessage })
                    6  -> Failure(ErrorInfo(8).apply { message = errorMessage })
                    7  -> Failure(ErrorInfo(9).apply { message = errorMessage })
                    8  -> Failure(ErrorInfo(10).apply { message = errorMessage })
                    9  -> Failure(ErrorInfo(13).apply { message = errorMessage })
                    10 -> Failure(ErrorInfo(14).apply { message = errorMessage })
                    11 -> Failure(ErrorInfo(15).apply { message = errorMessage })
                    12 -> Failure(ErrorInfo(16).apply { message = errorMessage })
                    13 -> Failure(ErrorInfo(17).apply { message = errorMessage })
                    14 -> Failure(ErrorInfo(18).apply { message = errorMessage })
                    15 -> Failure(ErrorInfo(19).apply { message = errorMessage })
                    16 -> Failure(ErrorInfo(20).apply { message = errorMessage })
                    17 -> Failure(ErrorInfo(21).apply { message = errorMessage })
                    18 -> Failure(ErrorInfo(22).apply { message = errorMessage })
                    19 -> Failure(ErrorInfo(23).apply { message = errorMessage })
                    20 -> Failure(ErrorInfo(24).apply { message = errorMessage })
                    21 -> Failure(ErrorInfo(25).apply { message = errorMessage })
                    22 -> Failure(ErrorInfo(26).apply { message = errorMessage })
                    23 -> Failure(ErrorInfo(27).apply { message = errorMessage })
                    24 -> Failure(ErrorInfo(28).apply { message = errorMessage })
                    25 -> Failure(ErrorInfo(29).apply { message = errorMessage })
                    26 -> Failure(ErrorPayload(0).apply { message = errorMessage })
                    27 -> Failure(ErrorPayload(1).apply { message = errorMessage })
                    28 -> Failure(ErrorPayload(2).apply { message = errorMessage })

                    else -> {
                        // Any variant outside 0 to 28, including a negative one, falls back to
                        // ErrorPayload(3).
                        Failure(ErrorPayload(3).apply { message = errorMessage })
                    }
                }

                this.collector = null
                this.error = null

                // The label is set before the emit, so a resume after suspension takes branch 1
                // instead of building a second failure.
                label = 1
                // Emit with this lambda as the continuation, so a suspended emit resumes here with label 1.
                val emit = FlowCollector<Any?>::emit as (FlowCollector<Any?>, Any?, Continuation<Unit>) -> Any?
                if (emit(collector!!, failure, this as Continuation<Unit>) === COROUTINE_SUSPENDED)
                    // Returning the marker tells the caller that completion will arrive later,
                    // through resumption of this continuation.
                    return COROUTINE_SUSPENDED
            }
            // Reached after a suspended emit resumes. An exception from the collector is rethrown
            // here; otherwise control falls through to completion.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when emit returned without suspending, or after resumption. Unit is the lambda's
        // result.
        return Unit
    }
}
