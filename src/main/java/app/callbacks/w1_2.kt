@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import app.coroutines4.GestureHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The shrunk gesture detector of the zoom node's pointer input (app.coroutines4.ZoomInputHandler
 * kind 1), on Compose's gesture helpers: taps and double taps, and each transform gesture from its
 * first touch to its last release (start, every pan or zoom step the consume check lets through,
 * end); nothing is detected while zoom is disabled.
 */
object w1_2 {
    @JvmStatic
    fun b(scope: PointerInputScope, handler: GestureHandler, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { scope.detect(handler) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun PointerInputScope.detect(handler: GestureHandler) = coroutineScope {
        val zoomEnabled = handler.zoomEnabled as () -> Boolean
        val canConsume = handler.canConsumeGesture as (Offset, Float) -> Boolean
        val onGesture = handler.onGesture as (Offset, Offset, Float, Long) -> Unit
        launch {
            detectTapGestures(onDoubleTap = handler.onDoubleTap as ((Offset) -> Unit)?, onTap = handler.onTap as (Offset) -> Unit)
        }
        launch {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                if (!zoomEnabled()) return@awaitEachGesture
                (handler.onGestureStart as () -> Unit)()
                do {
                    val event = awaitPointerEvent()
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    if ((zoom != 1f || pan != Offset.Zero) && canConsume(pan, zoom)) {
                        onGesture(event.calculateCentroid(), pan, zoom, event.changes.first().uptimeMillis)
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                } while (event.changes.any { it.pressed })
                (handler.onGestureEnd as () -> Unit)()
            }
        }
    }
}
