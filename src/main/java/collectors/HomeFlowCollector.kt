package collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that keeps a flow collected and takes no action on its values (the payment home
 * screen collects its view model's events with kind 1, which captures nothing).
 */
class HomeFlowCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
