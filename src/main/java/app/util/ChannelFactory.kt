package app.util

import kotlinx.coroutines.channels.Channel

/**
 * The coroutines library's Channel factory in the defaults form the shrunk code calls: the capacity,
 * a mask whose first bit takes the default capacity (a rendezvous channel), and no undelivered-element
 * handler (the callers pass none).
 */
object ChannelFactory {
    /** The plain form: a rendezvous channel of [T]. */
    @JvmStatic
    fun <T> create(): Channel<T> = Channel()

    @JvmStatic
    fun create(capacity: Int, mask: Int, onUndeliveredElement: Nothing?): Channel<Any?> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity)

    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, onUndeliveredElement: Nothing?): Channel<Any?> =
        create(capacity, mask, onUndeliveredElement)
}
