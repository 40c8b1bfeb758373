package app.checkout.remote

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState

/**
 * Stand-in for a Compose drag holder under the name the merged suspend block (SuspendBlock kind 0)
 * reads it by: the dragged offset, which the block animates back to 0, and its container's flag
 * (dragging), which the block clears before it runs the release action.
 */
class SwitchCaseRunnable(val offset: Offset, val container: Container) {

    /** The dragged offset, animated on Compose's float animatable. */
    class Offset(initial: Float = 0f) {
        private val animatable = Animatable(initial)

        val value: Float get() = animatable.value

        suspend fun animateBy(delta: Float) {
            animatable.animateTo(animatable.value + delta)
        }
    }

    class Container(val flag: MutableState<Boolean>)
}
