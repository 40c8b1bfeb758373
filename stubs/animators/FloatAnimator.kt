package animators

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/** Compose's float animatable and its animation spec, under the names the merged suspend block reads them by. */
typealias FloatAnimator = Animatable<Float, AnimationVector1D>

typealias AnimationConfig = AnimationSpec<Float>
