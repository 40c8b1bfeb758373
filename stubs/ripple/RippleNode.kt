// Stand-in for Compose Material ripple's RippleNode under the shrinker's package, with the members
// that app/gallery/UiStateCollector.kt kind 2 (the node's interaction collector) reads and the
// library keeps private: the size check, the queued presses and the lazily made state layer. The
// subclass draws the ripples and handles the presses.
package ripple

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import ripplestate.StateLayer
import ui.ripple.RippleAlpha

abstract class RippleNode(
    val bounded: Boolean,
    val rippleAlpha: () -> RippleAlpha,
) : Modifier.Node(), DrawModifierNode {
    /** Set once the node has been measured; presses before that wait in [pendingInteractions]. */
    var hasValidSize = false
    val pendingInteractions = mutableListOf<PressInteraction>()
    var stateLayer: StateLayer? = null

    abstract fun handlePressInteraction(interaction: PressInteraction)
}

/** The state layer's fade when nothing asks for another: 15 ms, linear. */
val DefaultTweenSpec = TweenSpec<Float>(durationMillis = 15, easing = LinearEasing)
