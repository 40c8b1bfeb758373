package app.flow

import app.checkout.address.GetCardPointRequest
import app.coroutines.ErrorPayload
import result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a caught error's message in a payload chosen by [caseIndex] and emits it as a [Failure].
 */
class ErrorEmitter(private val caseIndex: Int) {

    /**
     * The error's message can be null, and is copied into the payload unchanged.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // Cases 0..28 build a request of type caseIndex + 1; any other case falls back to ErrorPayload(0).
        val payload = when (caseIndex) {
            in 0..28 -> GetCardPointRequest(caseIndex + 1).apply { message = error.message }
            else -> ErrorPayload(0).apply { message = error.message }
        }
        // The error is not rethrown; collectors receive it as a Failure value.
        collector.emit(Failure(payload))
    }

}
