/*
 * Wraps an item's content in a Box that records its latest layout coordinates in slotState, and
 * places the host's menu popup beside it with a lambda that reads the current coordinates.
 */
package ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

internal fun lazyItemContent(
    layoutModifier: Modifier,
    slotState: MutableState<LayoutCoordinates?>,
    content: @Composable () -> Unit,
    menuHost: ComposeTextMenuHost,
): @Composable () -> Unit = {
    Box(
        layoutModifier.onGloballyPositioned { slotState.value = it },
        propagateMinConstraints = true,
    ) {
        content()
        menuHost.MenuPopup { slotState.value }
    }
}
