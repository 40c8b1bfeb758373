// Stand-ins for Compose UI's main-thread dispatcher (AndroidUiDispatcher's lock and frame callbacks,
// private in the library) and a frame awaiter of its frame clock, as compose.graphics.CallbackDispatcher
// (kinds 14 and 15) takes a cancelled awaiter off them.
package platform

import android.view.Choreographer

/** The callbacks waiting for the next frame, guarded by [lock]. */
class MainThreadDispatcher {
    @JvmField
    val lock = Any()

    @JvmField
    val frameCallbacks = ArrayList<Choreographer.FrameCallback>()
}

/** Hands the frame's time to [onFrame]. */
class FrameAwaiter(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}
