// Stand-in for Compose Material ripple's StateLayer under the shrinker's package: the hover, focus
// and drag interactions still active, the one shown and its animated alpha, as
// app/gallery/UiStateCollector.kt kind 2 keeps them (the library keeps them private).
package ripplestate

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import ui.ripple.RippleAlpha

class StateLayer(val bounded: Boolean, val rippleAlpha: () -> RippleAlpha) {
    val animatedAlpha = Animatable(0f)
    val interactions = mutableListOf<Interaction>()
    var currentInteraction: Interaction? = null
}
