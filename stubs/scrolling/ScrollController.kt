// Stand-in for a Compose scrollable state as app.suspend.SuspendActionRunner kind 8 scrolls it back:
// whether it is at its start or end, and the scroll that runs a block (called as compiled code calls
// a suspend function).
package scrolling

import kotlin.coroutines.Continuation

interface ScrollController {
    fun isAtStart(): Boolean

    fun isAtEnd(): Boolean

    fun scroll(reverse: Boolean, block: Any?, continuation: Continuation<*>): Any?
}
