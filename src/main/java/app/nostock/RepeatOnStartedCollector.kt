package app.nostock

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import errors.ScreenErrorEvent
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

class RepeatOnStartedCollector(
    private val fragment: Fragment,
    private val owner: NoStockFragment,
    private val variant: Int,
) {

    suspend fun collect() {
        runCatching {
            // repeatOnLifecycle runs this block only while the view is at least STARTED. It
            // cancels the block below that state and restarts it when the view is started again.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Variant 0 collects view state, 1 collects UI state, and any other value collects
                // navigation events.
                when (variant) {
                    0 -> owner.viewModel.viewState.collect { state -> UiStateCollector(0, state, owner).collect() }
                    1 -> owner.viewModel.uiState.collect { state -> UiStateCollector(1, state, owner).collect() }
                    else -> owner.viewModel.navigation.collect { event -> EventHandler(owner).handle(event) }
                }
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // Any other throwable that ends collection is reported as a screen
            // error. The fragment tag is used, or an empty string if there is none.
            ViewHelpers.dispatchEvent(
                ScreenErrorEvent(fragment.tag.orEmpty()),
                AnalyticsLogger,
            )
        }
    }
}
