/*
 * Forwards a back gesture event to the dispatcher's callbacks. Kind 0 cancels any current
 * callback, then makes the last enabled callback current and starts it. Other kinds send progress
 * to the current callback, or to the last enabled one.
 */
package app.backnav

class BackCallbackInvoker(
    val owner: OnBackPressedDispatcher,
    val kind: Int,
) : (BackEventCompat) -> Unit {
    override fun invoke(backEvent: BackEventCompat) {
        when (kind) {
            0 -> {
                val current = owner.callbacks.findLast { it.isEnabled }
                if (owner.currentCallback != null) {
                    owner.cancelCurrentCallback()
                }
                owner.currentCallback = current
                current?.onBackStarted(backEvent)
            }
            else -> {
                val c = owner.currentCallback ?: owner.callbacks.findLast { it.isEnabled }
                c?.onBackProgressed(backEvent)
            }
        }
    }
}
