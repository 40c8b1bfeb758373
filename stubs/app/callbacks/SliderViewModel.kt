// Stand-in for Compose foundation's scrollable node (ScrollableNode, internal to the library), whose scroll
// semantics action is app.checkout.address.DispatchingLambda kind 11, as that action reads it: the coroutine
// scope it launches in, and the served ScrollableState it scrolls along its orientation.
package app.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope

class SliderViewModel(private val scope: CoroutineScope, val state: ScrollableState, val orientation: Orientation) {
    fun coroutineScope(): CoroutineScope = scope
}
