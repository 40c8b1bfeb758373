// Stand-ins for Compose UI's text input sessions of a view (the platform text input session holder and
// the bridge to the legacy text input service, internal to the library), as
// compose.graphics.CallbackDispatcher (kinds 12 and 13) opens and disposes them: the holder keeps weak
// references to its request slots under its lock; disposing it releases each slot's pending request,
// then the bridge forgets its current request and cancels its queued commands.
package platform

import androidx.compose.runtime.collection.mutableVectorOf
import inputs.PlatformInput
import kotlinx.coroutines.channels.Channel
import layoutnode.BridgeCallback
import layoutnode.WeakNodeRef
import java.util.concurrent.atomic.AtomicReference

class InputSessionHolder(@JvmField val input: PlatformInput, @JvmField val callback: BridgeCallback) {
    @JvmField
    val lock = Any()

    @JvmField
    var disposed = false

    /** The sessions' request slots, weakly held. */
    @JvmField
    val sessions = mutableVectorOf<WeakNodeRef>()
}

/** The legacy text input service's side of the sessions. */
class TextInputBridge {
    @JvmField
    val state = State()

    class State {
        /** The request the service is serving, if any. */
        @JvmField
        val current = AtomicReference<Any?>(null)

        /** Commands queued for the input method. */
        @JvmField
        val commands = Channel<Any?>(Channel.UNLIMITED)
    }
}
