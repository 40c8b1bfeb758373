/*
 * Builds the same box node as ContentLayout, but with a LayoutCallback tagged 5 instead of 4.
 * After content, it renders overlayContent through overlayComposable before p(true) closes the
 * node.
 */
package app.ui.menu

import androidx.compose.runtime.b_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u_2
import boxlayout.BoxPolicies
import callbacks.LayoutCallback
import composable.ComposableContent
import layout.NodeCoordinates
import node.NodeOps
import tournament.Alignments
import tournament.Modifier
import tournament.ModifierMaterializer
import ui.compose.OverlayComposable
import updates.KeyHashUpdater

/**
 * Like [ContentLayout], and draws the overlay after [content].
 */
class ContentLayoutWithOverlay(
    val modifier: Modifier,
    val composeState: MutableState<Any?>,
    val content: ComposableContent,
    val overlayComposable: OverlayComposable,
    val overlayContent: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as u_2
        if (composerImpl.N(changed and 1, (changed and 3) != 2)) {
            var callback = composerImpl.K()
            // A fresh callback is built only when K yields the n_2.a instance, and it is then
            // passed to f0; any other value from K is used as the callback as it is.
            if (callback === n_2.a) {
                callback = LayoutCallback(composeState, 5)
                composerImpl.f0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val positionedModifier = androidx.compose.ui.layout.a.b(modifier, callback as (NodeCoordinates) -> Unit)

            val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)

            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)

            val compositionLocalMap = composerImpl.l()

            val materializedModifier = ModifierMaterializer.materialize(composerImpl, positionedModifier)

            val factory = NodeOps.constructor
            composerImpl.Y()
            // factory reaches k only when S is true; otherwise i0 is called and factory goes
            // unused.
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.i0()
            }

            b_2.v(composerImpl, NodeOps.setMeasurePolicy, measurePolicy)
            b_2.v(composerImpl, NodeOps.setCompositionLocals, compositionLocalMap)
            val setKeyHash = NodeOps.setCompositeKeyHash
            // The key hash updater runs when S is true or when the value read from K differs from
            // compositeKeyHash, and it is skipped when they match.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            b_2.v(composerImpl, NodeOps.setModifier, materializedModifier)

            content.invoke(composerImpl, 0)
            // The overlay render gets the fixed flag 6, while content was given 0.
            overlayComposable.render(overlayContent, composerImpl, 6)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }
}
