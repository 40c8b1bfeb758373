/*
 * Picks uiState for page type 0 and readonlyState for any other value. It collects the chosen flow
 * with collectLatest into a WebViewLoader, so each new value cancels the loader's work on the
 * previous one.
 */
package app.galbevel

import kotlinx.coroutines.flow.collectLatest

class ViewStateCollector(
    val pageType: Int,
    val fragment: GalbeVelDialogFragment
) {
    suspend fun collect() {
        val async = if (pageType == 0) {
            fragment.viewModel.uiState
        } else {
            fragment.viewModel.readonlyState
        }
        val pageType2 = pageType
        val fragment2 = fragment
        @Suppress("UNCHECKED_CAST")
        async.collectLatest(WebViewLoader(pageType2, fragment2, null) as suspend (Any?) -> Unit)
    }
}
