/*
 * Acts as a no-argument callback that reports the start of a user interaction on a story layer
 * when kind is 0, and its end for any other kind. In both branches the layer's own callback runs
 * before the matching static handler on StoryLayerItem.
 */
package app.peltedor.ui

import kotlin.jvm.internal.Lambda

internal class InteractionLambda(private val layer: StoryLayerItem, private val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                layer.onUserInteractionStarted.invoke()
                StoryLayerItem.handleInteractionStarted(layer)
            }
            else -> {
                layer.onUserInteractionEnded.invoke()
                StoryLayerItem.handleInteractionEnded(layer)
            }
        }
    }
}
