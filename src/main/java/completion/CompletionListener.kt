package completion

import app.core.ServiceHolder
import delivery.DeliveryHandler
import kotlinx.coroutines.channels.Channel

/**
 * Hears that a scope's job completed (kind 23): tells the handler, then closes the holder's
 * message channel with the cause, so no message is taken after that.
 */
class CompletionListener(
    @JvmField val kind: Int,
    @JvmField val handler: DeliveryHandler?,
    @JvmField val holder: ServiceHolder
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handler?.onComplete(cause)
        (holder.tertiary as Channel<*>).close(cause)
    }
}
