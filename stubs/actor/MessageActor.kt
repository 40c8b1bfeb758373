package actor

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for DataStore's message actor (SimpleActor, internal to the library) as the merged
 * lambda app.checkout.flow.CheckoutLambda (case 2) drains it: its scope, the count of messages
 * still to consume (remainingMessages), its queue and what consumes one message.
 */
class MessageActor(
    val scope: CoroutineScope,
    val consumeMessage: suspend (Any?) -> Unit,
) {
    val remainingMessages = Counter()
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)

    /** A count shared between senders and the consuming loop. */
    class Counter {
        val value = AtomicInteger(0)
    }
}
