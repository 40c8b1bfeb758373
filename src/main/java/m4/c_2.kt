@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m4

import androidx.compose.ui.geometry.Offset
import app.coroutines4.ZoomNode

/**
 * A shrunk merged lambda; its kind 1 is the zoom node's consume check (app.coroutines4.ZoomInputHandler):
 * a gesture that zooms is consumed; at scale 1 a pan is left to the parent; else it is consumed
 * while it still moves the content. The answer holds for the rest of the gesture (the node's
 * zoomActive, cleared at the gesture's start). No file builds its other kinds.
 */
class c_2(private val node: ZoomNode, @Suppress("UNUSED_PARAMETER") kind: Int) : (Offset, Float) -> Boolean {
    override fun invoke(pan: Offset, zoom: Float): Boolean {
        node.zoomActive?.let { return it }
        val consume = when {
            zoom != 1f -> true
            node.zoomState.scale == 1f -> false
            else -> node.zoomState.willChangeOffset(pan)
        }
        node.zoomActive = consume
        return consume
    }
}
