package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for Compose's interaction collector under the shrinker's name: it keeps the observer's
 * active interactions (a press, focus or hover starts one, its release, cancel or end removes the
 * one it names) and the last press, focus and hover in its three holders.
 */
class InteractionCollector(
    private val press: Ref.ObjectRef<Any?>,
    private val focus: Ref.ObjectRef<Any?>,
    private val hover: Ref.ObjectRef<Any?>,
    private val observer: InteractionObserver,
    val kind: Int,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> { press.element = value; observer.active.add(value) }
            is PressInteraction.Release -> observer.active.remove(value.press)
            is PressInteraction.Cancel -> observer.active.remove(value.press)
            is FocusInteraction.Focus -> { focus.element = value; observer.active.add(value) }
            is FocusInteraction.Unfocus -> observer.active.remove(value.focus)
            is HoverInteraction.Enter -> { hover.element = value; observer.active.add(value) }
            is HoverInteraction.Exit -> observer.active.remove(value.enter)
        }
    }
}
