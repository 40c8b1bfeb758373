package app.ui.tasks

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The receiver of DeferredTask's kind 0 (no caller builds that kind yet): the timer task ends the
 * holder's manager, then clears its persist flag if it is still set.
 */
abstract class LogUtil {
    @JvmField
    val persist = AtomicBoolean(false)

    abstract fun exitManager()
}
