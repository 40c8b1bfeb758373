// Stand-in for the block a Compose scroll back runs (app.suspend.SuspendActionRunner kind 8): whether
// the state must be reset, the state, and the animation it scrolls with.
package animation

import kotlin.coroutines.Continuation

class ScrollLambda(
    val needsReset: Boolean,
    val controller: Any?,
    val completion: Continuation<*>?,
    val animation: Any?,
)
