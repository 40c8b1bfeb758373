/*
 * Modifier node that adds itself to its requester's modifiers while attached and removes itself on
 * detach; with a null requester nothing is registered.
 */
package app.checkout4

import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode : Modifier.Node() {

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Read only in onAttach and onDetach, so setting a new requester while attached does not move
     * the registration.
     */
    var requester: BringIntoViewRequesterImpl? = null

    override fun onAttach() {
        // Re-registers this node with the current requester.
        val requester = this.requester
        if (requester != null) {
            requester.modifiers -= this
        }
        if (requester != null) {
            requester.modifiers += this
        }
        this.requester = requester
    }

    override fun onDetach() {
        val requester = this.requester
        if (requester != null) {
            requester.modifiers -= this
        }
    }
}
