/*
 * Emits one box layout node around content through direct composer calls. When N allows it, the
 * body gets a LayoutCallback bound to composeState and joins it to modifier. It then creates or
 * re-enters the node and sets the measure policy, composition locals, key hash and modifier in
 * that order. Finally it composes content inside the node and closes it with p(true); otherwise
 * only Q runs.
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
import updates.KeyHashUpdater

/**
 * Lays out [content] in a box node whose modifier gets a remembered callback bound to [composeState].
 */
class ContentLayout(
    val modifier: Modifier,
    val composeState: MutableState<Any?>,
    val content: ComposableContent
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as u_2
        // N receives the lowest bit of changed and whether its two low bits differ from 2; for
        // changed = 2 the second argument is false, and for changed = 0 it is true.
        if (composerImpl.N(changed and 1, (changed and 3) != 2)) {
            var callback = composerImpl.K()
            if (callback === n_2.a) {
                callback = LayoutCallback(composeState, 4)
                composerImpl.f0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val positionedModifier = androidx.compose.ui.layout.a.b(modifier, callback as (NodeCoordinates) -> Unit)

            val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)

            // Long.hashCode folds the 64-bit value into an int by XOR of its two halves, so
            // 0x100000002 gives 1 xor 2 = 3.
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)

            val compositionLocalMap = composerImpl.l()

            val materializedModifier = ModifierMaterializer.materialize(composerImpl, positionedModifier)

            val factory = NodeOps.constructor
            composerImpl.Y()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.i0()
            }

            b_2.v(composerImpl, NodeOps.setMeasurePolicy, measurePolicy)
            b_2.v(composerImpl, NodeOps.setCompositionLocals, compositionLocalMap)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            b_2.v(composerImpl, NodeOps.setModifier, materializedModifier)

            content.invoke(composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }
}
