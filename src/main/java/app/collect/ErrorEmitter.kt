package app.collect

import app.network.ErrorModel
import result.Failure
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter(
    private val index: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    // Indexes 0..28 emit a numbered error (index + 1); any other index emits the generic error value.
    override suspend fun invoke(
        p1: FlowCollector<Any?>,
        p2: Throwable
    ) {
        if (index in 0..28) {
            // Numbering is one-based: index 0 gives code 1, index 28 gives code 29.
            val args = ErrorModel(code = index + 1)
            // Only the throwable's message is kept, possibly null.
            args.message = p2.message
            p1.emit(Failure(args))
        } else {
            val value = ErrorModel(code = 0)
            value.message = p2.message
            p1.emit(Failure(value))
        }
    }
}
