/*
 * Suspending effect body: caseIndex 0 runs the view's event loop, and any other value runs its
 * update loop.
 */
package app.accessibility

import kotlinx.coroutines.CoroutineScope

class SlotTableEffect(
    val wrappedComposition: DialogRequest,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> wrappedComposition.view.eventLoop.runEvents()
            else -> wrappedComposition.view.updateLoop.runUpdates()
        }
    }
}
