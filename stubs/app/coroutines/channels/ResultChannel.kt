// Stands in for kotlinx.coroutines' channel under the shrinker's names: a receive that does not
// suspend, and the value of its result; hands on to the library's channel.
package app.coroutines.channels

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel

class ResultChannel(private val channel: ReceiveChannel<Any?>) {
    /** The next element if one is waiting, else a failed or closed result. */
    fun poll(): ChannelResult<Any?> = channel.tryReceive()
}

object ChannelResults {
    fun getOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
