/*
 * Consumes a value in one of three ways, chosen by kind. Kind 0 dispatches a font result, kind 1
 * fans the value out to pending listeners, and any other kind forwards it to a wrapped consumer.
 */
package app.listener

import app.editor.MultiRoleHolder
import consumer.ValueConsumer
import java.util.ArrayList

class ResultListener(
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
) : ValueConsumer<Any?> {
    constructor() : this(null, 2)

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is replaced by a CardPointInfo built from -0x3 before dispatch.
                val result = value as CardPointInfo?
                (payload as MultiRoleHolder).dispatchFontResult(
                    result ?: CardPointInfo(-0x3)
                )
            }
            1 -> {
                val listeners: ArrayList<*>
                val result = value as CardPointInfo?
                synchronized(PendingResults.lock) {
                    // The list is taken and removed under the lock, then invoked after it is
                    // released, so each registered list runs at most once.
                    val map = PendingResults.results
                    val existing = map[payload as String] as ArrayList<*>?
                        ?: return
                    map.remove(payload as String)
                    listeners = existing
                }
                for (i in 0 until listeners.size) {
                    (listeners[i] as ValueConsumer<Any?>).accept(result)
                }
            }
            else -> {
                // The no-argument constructor gives kind 2 with no payload, so the payload must be
                // set before accept is called.
                if (payload == null) throw NullPointerException("Listener is not set.")
                (payload as ValueConsumer<Any?>).accept(value)
            }
        }
    }
}
