package app.collect

import app.util11.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same shape as a Flow.catch handler: collector receiver plus the caught error.
 */
class CollectLambda(val index: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    // The throwable is ignored; a value built from Unit is emitted in its place.
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        val flag = CommonUtils.createFlag(Unit, false)
        // Nothing is rethrown, so the collector receives this value rather than the error.
        collector.emit(flag)
    }

}
