@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import kotlinx.coroutines.launch

/**
 * The zoom node's gesture steps, each applied to its zoom state on the node's scope while zoom is
 * enabled: kind 0 a mouse wheel turn (one step of [WHEEL_ZOOM] in or out at the pointer, the
 * event consumed), kind 1 a transform gesture's step (centroid, pan, zoom and time).
 */
class ZoomGestureCallback(private val node: ZoomNode, private val kind: Int) :
    (PointerEvent) -> Unit,
    (Offset, Offset, Float, Long) -> Unit {

    override fun invoke(event: PointerEvent) {
        val change = event.changes.firstOrNull() ?: return
        val zoom = if (change.scrollDelta.y < 0f) WHEEL_ZOOM else 1f / WHEEL_ZOOM
        event.changes.forEach { it.consume() }
        invoke(change.position, Offset.Zero, zoom, change.uptimeMillis)
    }

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, timeMillis: Long) {
        if (!node.zoomEnabled) return
        node.coroutineScope.launch { node.zoomState.applyGesture(pan, zoom, centroid, timeMillis) }
    }

    private companion object {
        const val WHEEL_ZOOM = 1.1f
    }
}
