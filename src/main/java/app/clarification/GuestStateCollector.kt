/*
 * Picks a view model stream by index (0 eventFlow, 1 authState, otherwise guestViewState) and
 * hands each emitted value to GuestViewUpdater with the matching index; collectLatest cancels
 * handling of an older value once a newer one arrives.
 */
package app.clarification

import kotlinx.coroutines.flow.collectLatest

class GuestStateCollector(
    private val index: Int,
    private val fragment: GuestFragment,
) {

    suspend fun collect() {
        when (index) {
            0 -> fragment.getViewModel().eventFlow.collectLatest { GuestViewUpdater(0, fragment, it).update() }
            1 -> fragment.getViewModel().authState.collectLatest { GuestViewUpdater(1, fragment, it).update() }
            else -> fragment.getViewModel().guestViewState.collectLatest { GuestViewUpdater(2, fragment, it).update() }
        }
    }
}
