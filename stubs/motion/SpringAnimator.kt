package motion

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/**
 * Stand-in for a Compose animation holder under the shrinker's name: the float animation state a
 * spring settles (MultiSuspendLambda kind 1 animates it back to 0).
 */
class SpringAnimator(val animationState: AnimationState<Float, AnimationVector1D>)
