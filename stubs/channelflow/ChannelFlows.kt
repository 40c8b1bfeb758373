// Stand-ins for kotlinx.coroutines' channel flow internals (ChannelFlow and ChannelFlowOperator,
// whose collect steps are protected in the library), as the merged lambda
// app.checkout.flow.CheckoutLambda (cases 11 and 12) calls them: a producer flow sends its values
// into a producer scope, an operator flow hands its values to a collector.
package channelflow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

abstract class ProducerFlow<T> {
    abstract suspend fun collectTo(scope: ProducerScope<T>)
}

abstract class OperatorFlow<T> {
    abstract suspend fun flowCollect(collector: FlowCollector<T>)
}
