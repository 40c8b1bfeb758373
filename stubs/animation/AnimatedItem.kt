package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Stand-in for Compose's lazy layout item animation under the shrinker's name: the item's
 * visibility animation, which a disappearing item animates to 0.
 */
class AnimatedItem(val animator: Animatable<Float, AnimationVector1D>)
