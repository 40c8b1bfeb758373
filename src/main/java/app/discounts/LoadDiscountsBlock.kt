package app.discounts

import app.dispatch8.StoryLayerRegistry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The discounts screen's load as a load flow runs it (app.dispatch5.ActionDispatcher kind 6): the
 * customer's campaign coupons, as the repository answers them. The form of its caller: the
 * repository and the completion of a compiled lambda.
 */
class LoadDiscountsBlock(
    private val repository: StoryLayerRegistry,
    completion: Continuation<Any?>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.getMyDiscounts())
    }
}
