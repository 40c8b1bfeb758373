package callbacks

import kotlinx.coroutines.flow.FlowCollector

/** The collector that MultiActionSuspendLambda (kind 5) hands each value of a flow while its owner is started. */
fun interface FlowConsumer : FlowCollector<Any?>
