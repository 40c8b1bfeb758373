/*
 * Dispatches one argument to owner by caseIndex: each list element is added as a loader, a list is
 * forwarded to onMetadataPartsReady, or a Long is narrowed by toInt for onSessionTimeUpdated.
 */
package app.dispatch8

import kotlin.jvm.internal.Lambda
import app.peltedor.ui.LayerLoader

class MetadataLambda(
    val owner: StoryLayerView,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                for (element in (p1 as List<*>)) {
                    owner.addLoader(element as LayerLoader)
                }
                return Unit
            }

            1 -> {
                // The callback is optional; if it is unset, the list is dropped without error.
                owner.onMetadataPartsReady?.invoke(p1 as List<*>)
                return Unit
            }

            else -> {
                // A null p1 reports no time.
                (p1 as Long?)?.let { owner.onSessionTimeUpdated?.invoke(it.toInt()) }
                return Unit
            }
        }
    }
}
