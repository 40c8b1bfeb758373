/*
 * Collects one of four sheet flows while the fragment's view lifecycle is at least STARTED, with
 * switchTarget choosing list state, search hint, dismiss events or debounced search typing.
 * repeatOnLifecycle restarts the collection each time the view reaches STARTED again and cancels
 * it below that, so launch suspends until the lifecycle is destroyed. Failures other than
 * cancellation are logged, not rethrown.
 */
package app.addressselect

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.exceptions.FlowCollectionError
import app.logging.level.NonFatalLevel as DefaultLogConfig
import app.view.gone
import app.view.textChanges
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

class AddressSelectionLifecycleLauncher(
    private val switchTarget: Int,
    private val classLoader: Fragment,
    private val sheet: AddressEntitySelectionSheet,
) {

    suspend fun launch() {
        runCatching {
            with(classLoader) {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only 0, 1 and 2 pick fixed flows; every other value, negative ones included,
                    // runs the text filter.
                    when(switchTarget) {
                        0 -> {
                            sheet.viewModel.uiState.onEach { state ->
                                with(sheet) {
                                    adapter.addItem(state.selectionList)
                                    // Nothing here shows the field again, so a later state with
                                    // search enabled does not undo an earlier gone().
                                    if (state.isSearchEnabled) return@with
                                    binding.searchEditText.gone()
                                }
                            }.collect()
                        }
                        1 -> {
                            sheet.viewModel.searchViewState.onEach { state ->
                                with(sheet.binding) {
                                    searchEditText.hint = state.searchText
                                }
                            }.collect()
                        }
                        2 -> {
                            sheet.viewModel.events.onEach{ event ->
                                when(event) {
                                    AddressSelectionEvent.DismissEvent -> sheet.dismiss()
                                }
                            }.collect()
                        }
                        else -> {
                            // Text reaches the adapter filter only after 200 ms without a new
                            // change, so fast typing causes one filter pass.
                            sheet.binding.searchEditText.textChanges().debounce(200).collect {
                                sheet.adapter.filter.filter(it)
                            }
                        }
                    }
                }
            }
        }.onFailure {
            // Rethrown so lifecycle teardown keeps propagating instead of being logged as a
            // collection error.
            if (it is CancellationException) throw it
            // Report the failed collection, tagged with the fragment's tag
            AnalyticsLogger.log(FlowCollectionError(classLoader.tag ?: ""), DefaultLogConfig)
        }
    }
}
