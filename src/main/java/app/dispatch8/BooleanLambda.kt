/*
 * Zero-argument callback that adds the captured StoryLayerPage to owner, passing true as the
 * second argument when caseIndex is 0 and false otherwise.
 */
package app.dispatch8

import kotlin.jvm.internal.Lambda
import layers.StoryLayerPage

class BooleanLambda(
    val owner: StoryLayerView,
    val flag: StoryLayerPage,
    val caseIndex: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                owner.addLayer(flag, true)
                return Unit
            }

            else -> {
                owner.addLayer(flag, false)
                return Unit
            }
        }
    }
}
