package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

/**
 * Compose's animatable and animation spec of any value type, under the names the animated state's
 * update loop (app/checkout/remote/CheckoutCoroutine.kt kind 15) reads them by.
 */
typealias AnimatedValue = Animatable<Any?, AnimationVector>

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Any?>
