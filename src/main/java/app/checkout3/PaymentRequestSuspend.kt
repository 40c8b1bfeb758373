/*
 * Wraps one filtered, per-user request as a suspending block that a flow builder can run with its
 * own collector. Each invoke takes the container from the holder, runs the call on that
 * container's scope, and emits the single result to the collector.
 */
package app.checkout3

import app.checkout3.ServiceCallSuspend
import app.viewmodel.ServiceContainer
import app.viewmodel.ViewEventFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PaymentRequestSuspend(
    private val serviceHolder: ViewEventFlow,
    private val minPrice: Int?,
    private val maxPrice: Int?,
    private val inStock: Boolean?,
    private val onSale: Boolean?,
    private val timestamp: Long?,
    private val categoryIds: List<*>?,
    private val attributes: Map<*, *>?,
    private val enabled: Boolean?,
    private val userId: Long,
    private val keyword: String?,
    private val featured: Boolean?,
    private val sorted: Boolean?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws if the holder's service is not a ServiceContainer. The container
        // supplies both the scope the call runs on and the call's own dependencies.
        val factory = serviceHolder.service as ServiceContainer
        val userId1 = this@PaymentRequestSuspend.userId
        // The request runs on the container's context; its result is emitted to the collector.
        val response = withContext(factory.scope, ServiceCallSuspend(factory, sorted, timestamp, minPrice, maxPrice, inStock, onSale, categoryIds, attributes, enabled, userId1, keyword, featured))
        collector.emit(response)
    }
}
