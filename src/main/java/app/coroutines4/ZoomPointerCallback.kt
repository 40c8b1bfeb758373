package app.coroutines4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import kotlinx.coroutines.launch

/**
 * The zoom node's pointer callbacks: kind 1 tells whether a pointer event is a mouse wheel turn the
 * node zooms by (zoom enabled); kind 2 is the double tap, run on the node's scope with its listener.
 */
class ZoomPointerCallback(private val node: ZoomNode, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        1 -> node.zoomEnabled && (argument as PointerEvent).type == PointerEventType.Scroll
        else -> {
            val position = argument as Offset
            node.coroutineScope.launch { node.listener?.onDoubleTap(position) }
            Unit
        }
    }
}
