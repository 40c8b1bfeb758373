// Stand-in for a suspend block of DataStore's file observer under the shrinker's name (kind 24): it
// sends Unit on a producer's channel, suspending while the channel is full, and answers the send's
// result boxed; compose.graphics.CallbackDispatcher (kind 22) runs it blocking when a non-suspending
// send failed.
package sendblocks

import channels.ChannelResultBox
import channels.ProducerHandle

class BlockingSend(
    @JvmField val producer: ProducerHandle,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) {
    suspend fun invoke(): Any? {
        producer.channel.send(Unit)
        return ChannelResultBox(Unit)
    }
}
