/*
 * Picks a view model flow by kind and collects it with collectLatest, so each new value cancels
 * the handler still running for the previous one.
 */
package app.contact

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollector(
    private val kind: Int,
    private val fragment: ContactInfoViewModel,
) {
    suspend fun collectIn(scope: CoroutineScope) {
        // Any kind other than 0 or 1 falls through to events.
        when (kind) {
            0 -> fragment.viewModel.state.collectLatest(ContactStateBinder(0, fragment, null) as suspend (ContactInfoViewState) -> Unit)
            1 -> fragment.viewModel.label.collectLatest(ContactStateBinder(1, fragment, null) as suspend (ContactInfoUiState) -> Unit)
            else -> fragment.viewModel.events.collectLatest(EventCollectorBlock(fragment))
        }
    }
}
