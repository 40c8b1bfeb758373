package flows

import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A flow's collector, called in the form a compiled state machine calls it. */
class Collector(private val downstream: FlowCollector<Any?>) {
    fun emit(value: Any?, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) { downstream.emit(value) }
}
