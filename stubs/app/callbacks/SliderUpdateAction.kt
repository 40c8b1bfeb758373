// Stand-in for the scroll semantics action's launched step of Compose foundation's scrollable node (see
// SliderViewModel): it animates the node's served ScrollableState by the requested x or y, whichever lies
// along the node's orientation. The continuation argument is the shrinker's and is not used.
package app.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateScrollBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SliderUpdateAction(node: SliderViewModel, x: Float, y: Float, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    node.state.animateScrollBy(if (node.orientation == Orientation.Horizontal) x else y)
}
