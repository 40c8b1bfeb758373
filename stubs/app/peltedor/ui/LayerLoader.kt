// Stand-in for the stories SDK's centre view of a reels group view (outside code, not served): a plain
// FrameLayout that keeps the story shown, the frame set on it and the play time passed on to it.
package app.peltedor.ui

import android.content.Context
import android.widget.FrameLayout

class LayerLoader(context: Context) : FrameLayout(context) {
    /** The app's story shown (app.peltedor.model.PeltedorItem). */
    var peltedorItem: Any? = null
    /** The app's frame of the story (app.peltedor.ui.SafeFrame). */
    var frame: Any? = null
        private set

    fun setFrame(frame: Any?) {
        this.frame = frame
    }

    fun refresh() {
        requestLayout()
        invalidate()
    }

    /** The story's play time last passed on to this loader, in milliseconds. */
    var timeMillis: Long = 0
        private set

    fun onTimeUpdated(millis: Long) {
        timeMillis = millis
    }
}
