package app.interaction

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for Compose foundation's clickable node (AbstractClickableNode, internal to the library)
 * as app.checkout.adapter.FunctionReferenceAdapter (kind 17) reads it: the presses it holds by key
 * (pressedKeys), its interaction source (made on first use), the scope it sends in, and the cancel
 * of a press, sent to its interaction source.
 */
class PressableNode(
    var interactionSource: MutableInteractionSource?,
    val coroutineScope: CoroutineScope,
) {
    val pressedKeys = MutableLongObjectMap<PressInteraction.Press>()

    fun initInteractionSource() {
        if (interactionSource == null) interactionSource = MutableInteractionSource()
    }

    suspend fun cancelPress(press: PressInteraction.Press) {
        interactionSource?.emit(PressInteraction.Cancel(press))
    }
}
