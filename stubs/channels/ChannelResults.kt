// Stand-ins for kotlinx.coroutines' channel results and a producer's channel under the shrinker's names
// (ChannelResult boxed, its failed state, ProducerScope and the buffered channel's close and receive), as
// DataStore's copies in compose.graphics.CallbackDispatcher (kinds 22 and 23) use them. Each hands on to
// a kotlinx channel.
package channels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** A failed channel operation, with its cause if the channel was closed with one. */
class FailedResult(@JvmField val cause: Throwable?)

/** A channel operation's result as a box: the element received or sent, or a [FailedResult]. */
class ChannelResultBox(@JvmField val holder: Any?) {
    companion object {
        /** The element [result] holds, or null when it is a failure. */
        @JvmStatic
        fun getOrNull(result: Any?): Any? = when (result) {
            is FailedResult -> null
            is ChannelResultBox -> result.holder
            else -> result
        }
    }
}

/** A producer's channel: [trySend] answers the element sent or a [FailedResult]. */
class ProducerChannel(@JvmField val channel: SendChannel<Any?>) {
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return if (result.isSuccess) element else FailedResult(result.exceptionOrNull())
    }

    suspend fun send(element: Any?) = channel.send(element)
}

/** A producer coroutine's scope, as far as its channel. */
class ProducerHandle(@JvmField val channel: ProducerChannel)

/** An actor's message queue: a buffered channel that is closed or cancelled when the actor ends. */
class BufferedQueue(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    /** Closes the queue with [cause], or cancels it (dropping what it holds) when [cancel] is set. */
    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean {
        if (cancel) {
            channel.cancel(cause?.let { kotlinx.coroutines.CancellationException(it.message, it) })
            return true
        }
        return channel.close(cause)
    }

    /** The next element queued, or a [FailedResult] when none is. */
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else FailedResult(result.exceptionOrNull())
    }
}
