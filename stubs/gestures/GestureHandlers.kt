// Stand-in: Compose foundation's per-gesture loop under the name the app's merged code calls it by
// (SuspendBlock kind 8); hands on to the served forEachGesture.
package gestures

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

object GestureHandlers {
    /** Runs [block] in [scope] once for each gesture, waiting for every pointer to be up between them. */
    @Suppress("DEPRECATION")
    suspend fun handle(scope: PointerInputScope, block: suspend (Any?) -> Any?): Any? {
        scope.forEachGesture { block(this) }
        return Unit
    }
}
