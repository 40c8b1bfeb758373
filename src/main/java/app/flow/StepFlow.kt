@file:Suppress("UNCHECKED_CAST")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * A step around a load flow, in the two forms the load pipelines build it: (start action, flow) runs the action on
 * the collector before the flow's values (onStart); (flow, catch action) hands an error of the flow to the action,
 * which emits in its place (catch).
 */
class StepFlow(private val first: Any, private val second: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = if (first is Flow<*>) {
            val action = second as suspend (FlowCollector<Any?>, Throwable) -> Unit
            (first as Flow<Any?>).catch { error -> action(this, error) }
        } else {
            val action = first as suspend (FlowCollector<Any?>) -> Unit
            (second as Flow<Any?>).onStart { action(this) }
        }
        flow.collect(collector)
    }
}
