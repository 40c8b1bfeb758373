/*
 * Collects the view model's cookieState for type 0, or its uiState for any other type, with
 * collectLatest, so each new emission cancels the CookieSelectionCollector still handling the
 * previous one.
 */
package app.consent

import kotlinx.coroutines.flow.collectLatest

class PolicyStateCollector(private val type: Int, private val fragment: PolicySettingsFragment) {
    suspend operator fun invoke() = when (type) {
        0 -> (fragment.viewModel.cookieState).collectLatest(CookieSelectionCollector(0, null, fragment) as suspend (Any?) -> Unit)
        else -> (fragment.viewModel.uiState).collectLatest(CookieSelectionCollector(1, null, fragment) as suspend (Any?) -> Unit)
    }
}
