package app.flow

import app.util11.CommonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The end step of a load flow (onCompletion): the loading flag is cleared, as FlowLambda does.
 * The form of its callers: the arity and completion of a compiled lambda, and the load's kind.
 */
class FlowCompletionAction(arity: Int, completion: Continuation<Any?>?, val kind: Int) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        collector.emit(CommonUtils.createFlag(Unit, false))
    }
}
