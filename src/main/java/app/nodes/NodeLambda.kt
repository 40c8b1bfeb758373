package app.nodes

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.currentValueOf
import app.dispatch4.LayoutModifierNode
import app.dispatch4.LazySource
import app.overscroll.OverscrollEffect
import app.overscroll.OverscrollLocals

/**
 * A node's read that Compose observes; [kind] 11 reads [LayoutModifierNode]'s overscroll factory from
 * the composition, builds its effect from it and takes the effect's node as the alternative source.
 */
class NodeLambda(private val node: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val target = node as LayoutModifierNode
        val factory = target.currentValueOf(OverscrollLocals.localOverscrollFactory)
        target.overscrollFactory = factory
        val effect = factory?.let { OverscrollEffect(it.context, it.density, it.glowColor, it.drawPadding) }
        target.overscrollEffect = effect
        target.lazySource = effect?.let { LazySource(EffectNode()) }
    }

    /** The overscroll effect's node. */
    private class EffectNode : Modifier.Node()
}
