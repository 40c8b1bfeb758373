// Stand-ins for Compose's popup layout (the anchor it follows, the anchor's last on-screen position
// and its repositioning) and the no-op frame callback its position poll waits on, as
// app.suspend.SuspendActionRunner kind 12 uses them.
package popup

import android.view.View

class PopupLayoutHost(val anchorView: View, private val onReposition: () -> Unit) {
    val locationBuffer = IntArray(2)

    fun updatePosition() {
        onReposition()
    }
}

class FrameNoop private constructor() : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit

    companion object {
        @JvmField
        val INSTANCE = FrameNoop()
    }
}
