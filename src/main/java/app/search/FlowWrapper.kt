/*
 * Exposes a Flow whose collect builds one of several pipelines, chosen by kind, around the given
 * collector. The untyped source and arg must match the kind, or their casts fail when collection
 * starts. Kind 0 routes an ItemsFlow through a FlowTransform, kind 1 routes a flow through a
 * UiStateCollector gate that can stop it early, and any other kind combines an array of flows
 * through a suspending transform.
 */
package app.search

import androidx.compose.runtime.w1_2
import app.gallery.UiStateCollector
import com.lcw.feature.precheckout.data.repository.ProductDetailRepositoryImpl
import data.ItemsFlow
import flowcontrol.FlowAbort
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

public class FlowWrapper : kotlinx.coroutines.flow.Flow<Any?> {

    private val kind: Int
    private val source: Any
    private val arg: Any

    constructor(kind: Int, source: Any, arg: Any) {
        this.kind = kind
        this.source = source
        this.arg = arg
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flow = source as ItemsFlow
                // The repository constructor fixes the transform to kind 0, so each item list
                // becomes search term components.
                flow.collect(FlowTransform(collector, arg as ProductDetailRepositoryImpl))
            }
            1 -> {
                val flow = source as Flow<Any?>
                val gate = UiStateCollector(4, arg as w1_2, collector)
                try {
                    flow.collect(gate)
                } catch (e: FlowAbort) {
                    // Only an abort raised by this gate ends collection quietly.
                    if (e.owner !== gate) throw e
                    // After swallowing its own abort, this still throws if the coroutine was
                    // cancelled, so the abort cannot hide a cancellation.
                    currentCoroutineContext().ensureActive()
                }
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                // combine emits nothing until every flow has produced a value, then passes the
                // latest values, in array order, on each new emission from any flow.
                val transform = arg as suspend (Array<Any?>) -> Any?
                combine(*flows) { values -> transform(values) }.collect(collector)
            }
        }
    }
}
