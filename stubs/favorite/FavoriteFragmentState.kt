// Stand-in for Compose foundation's focusable node as app.functions.DispatchingFunctionReference kind 3
// updates it on a focus change: whether it is enabled, its focus callback and scope, the pinned
// handle it keeps while focused, the requester that brings it into view, its layout scope and the
// observer told of it, and the interaction source it reports focus and unfocus to.
package favorite

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.PinnableContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FavoriteFragmentState(
    var enabled: Boolean,
    var callback: ((Boolean) -> Unit)?,
    private val coroutineScope: CoroutineScope,
    var interactionChannel: MutableInteractionSource?,
) {
    var pinHandle: PinnableContainer.PinnedHandle? = null
    val bringIntoViewRequester = BringIntoViewRequester()
    var layoutScope: LayoutScope? = null
    var activeInteraction: FocusInteraction.Focus? = null
    private var focusObserver: Observer? = null

    /** A placed layout: the node it belongs to. */
    class LayoutScope(private val layoutNode: Modifier.Node) {
        fun node(): Modifier.Node = layoutNode
    }

    /** Told the layout scope while focused, null once unfocused. */
    fun interface Observer {
        fun update(scope: LayoutScope?)
    }

    fun scope(): CoroutineScope = coroutineScope

    fun observer(): Observer? = focusObserver

    fun setObserver(observer: Observer?) {
        focusObserver = observer
    }

    /** Sends [interaction] to [channel] without waiting. */
    fun emitInteraction(channel: MutableInteractionSource, interaction: Interaction) {
        if (!channel.tryEmit(interaction)) coroutineScope.launch { channel.emit(interaction) }
    }
}
