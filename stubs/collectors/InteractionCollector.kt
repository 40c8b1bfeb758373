package collectors

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import interaction.InteractionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the collector a Compose interaction node runs in its [scope] under the shrinker's
 * name: a press, focus or hover starts an interaction on the [handler], its release, cancel or end
 * removes the one it names.
 */
class InteractionCollector(
    private val handler: InteractionHandler,
    private val scope: CoroutineScope,
    val kind: Int,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press, is FocusInteraction.Focus, is HoverInteraction.Enter -> handler.active.add(value)
            is PressInteraction.Release -> handler.active.remove(value.press)
            is PressInteraction.Cancel -> handler.active.remove(value.press)
            is FocusInteraction.Unfocus -> handler.active.remove(value.focus)
            is HoverInteraction.Exit -> handler.active.remove(value.enter)
        }
    }
}
