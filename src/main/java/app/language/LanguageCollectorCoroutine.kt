/*
 * Collects one view model flow, chosen by index, passing each value on. collectLatest cancels an
 * unfinished handler when a new value arrives.
 */
package app.language

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.LanguageCollectorCoroutine(index: Int, fragment: LanguageFragment) {
    when (index) {
        0 -> fragment.viewModel.uiState.collectLatest { CoroutineCollector(e = it, fragment = fragment) }
        else -> fragment.viewModel.uiEvent.collectLatest { EventCollector(e = it, fragment = fragment) }
    }
}
