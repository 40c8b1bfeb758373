/*
 * Wraps a StoryLayerView.updateLayerInteraction call as a no-argument function: variant 0 passes
 * false, any other variant passes true, always with 2.
 */
package app.dispatch8

import app.peltedor.ui.ImageQuizView

class InteractionFlagSetter(
    private val group: StoryLayerView,
    private val item: ImageQuizView,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> StoryLayerView.updateLayerInteraction(group, item, false, 2)
            else -> StoryLayerView.updateLayerInteraction(group, item, true, 2)
        }
    }
}
