// Stand-in for the stories SDK's layer view base (outside code, not served): a plain FrameLayout that
// keeps the interaction handlers set on it and follows its show animation's scale and alpha, as
// app.peltedor.ui.InteractionLambda and AnimationUpdateListener drive it.
package app.peltedor.ui

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout

open class StoryLayerItem(context: Context) : FrameLayout(context) {
    var onUserInteractionStarted: () -> Unit = {}
    var onUserInteractionEnded: () -> Unit = {}

    /** Whether the user is interacting with the layer. */
    var interacting: Boolean = false
        private set

    companion object {
        @JvmStatic
        fun handleInteractionStarted(layer: StoryLayerItem) {
            layer.interacting = true
        }

        @JvmStatic
        fun handleInteractionEnded(layer: StoryLayerItem) {
            layer.interacting = false
        }

        @JvmStatic
        fun updateScale(layer: StoryLayerItem, animation: ValueAnimator) {
            val scale = animation.animatedValue as Float
            layer.scaleX = scale
            layer.scaleY = scale
        }

        @JvmStatic
        fun updateAlpha(layer: StoryLayerItem, animation: ValueAnimator) {
            layer.alpha = animation.animatedValue as Float
        }
    }
}
