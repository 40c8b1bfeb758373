/*
 * Collects one of three view-model flows for as long as the fragment's view lifecycle is at least
 * STARTED, choosing the flow by caseIndex: 0 drives the app bar and tabs, 1 forwards UI state and
 * any other value forwards effects to a new MapStateSync.
 */
package app.store.map

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.errors.FragmentFlowException as FragmentError
import app.analytics.AnalyticsLogger as DefaultLogTarget
import com.belrator.android.R
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest

class LifecycleStateCollector(
    private val caseIndex: Int,
    private val fragment: Fragment,
    private val viewModel: StoreMapFragment,
) {
    suspend fun collect() {
        runCatching {
            // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it
            // when the view drops below, so collection stops while the view is hidden.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (caseIndex) {
                    0 -> viewModel.viewModel.appBarStateFlow.collectLatest { uiState ->
                        val binding = viewModel.binding

                        // The app bar is shown only when the state has fromHelp set.
                        binding.appBarLayout.visibility = if (uiState.fromHelp) View.VISIBLE else View.GONE
                        binding.nearStoresText.text = uiState.stringResourceManager.getString(R.string.nearStores)

                        binding.tabLayout.apply {
                            // Tabs are only added once, on the first emitted state
                            if (tabCount == 0) {
                                // With tabCount 0 and three titles, three tabs are added; later
                                // states with other titles leave the tabs unchanged.
                                uiState.tabTitles.forEach { title ->
                                    addTab(newTab().setText(title))
                                }
                            }
                        }
                    }
                    // collectLatest cancels handling of an older value when a newer one arrives.
                    1 -> viewModel.viewModel.uiState.collectLatest { MapStateSync(viewModel).handleState(it) }
                    else -> viewModel.viewModel.effects.collectLatest { MapStateSync(viewModel).handleEffect(it) }
                }
            }
        }.onFailure {
            // Rethrowing keeps coroutine cancellation working; without it runCatching would
            // swallow cancellation and log it as a failure.
            if (it is CancellationException) throw it
            // A failure other than cancellation is logged with the fragment tag (empty if untagged) and
            // not rethrown.
            AnalyticsLogger.log(FragmentError(fragment.tag ?: ""), DefaultLogTarget)
        }
    }
}
