package app.flow

import app.network.ErrorModel
import result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a caught error's message in a payload chosen by [caseIndex] and emits it as a [Failure].
 */
class ErrorEmitter(private val caseIndex: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /** The form of the callers that build it like a suspend lambda: its arity, no completion, the case. */
    constructor(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) : this(caseIndex)

    /**
     * The error's message can be null, and is copied into the payload unchanged.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // Cases 0..28 give error code caseIndex + 1; any other case falls back to code 0.
        val payload = when (caseIndex) {
            in 0..28 -> ErrorModel(code = caseIndex + 1).apply { message = error.message }
            else -> ErrorModel(code = 0).apply { message = error.message }
        }
        // The error is not rethrown; collectors receive it as a Failure value.
        collector.emit(Failure(payload))
    }

}
