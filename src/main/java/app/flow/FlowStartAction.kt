package app.flow

import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start step of a load flow (onStart): the loading flag is emitted before the load's values.
 * The form of its callers: the arity and completion of a compiled lambda, and the load's kind.
 */
class FlowStartAction(arity: Int, completion: Continuation<Any?>?, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(CommonUtils.createFlag(Unit, true))
    }
}
