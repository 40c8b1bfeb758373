/*
 * Applies one per-kind transformation to each value emitted into it and forwards the result to the
 * wrapped collector. The kind is fixed at construction, and the secondary constructor always picks
 * kind 0. Depending on the kind, a value is mapped to search term components, filtered down to
 * ScrollToTop events, narrowed to one field, unwrapped from a stored data state, or copied with an
 * adjusted group flag. Every forwarded value goes to the same downstream collector, in arrival
 * order.
 */
package app.search

import bottomnav.ScrollToTop
import app.superapp.state.SuperAppUiState
import app.consent.PolicyViewState
import app.checkout.address8.UiState
import app.mapper2.ModelMapper
import app.checkout.coroutines.ProductDetailRepository
import datastore.ClosedState
import datastore.DataReady
import datastore.DataState
import datastore.PendingState
import datastore.ReadFailure
import branches.NoBranchException as MissingBranchException
import kotlinx.coroutines.flow.FlowCollector
import search.SearchTermDto

public class FlowTransform : kotlinx.coroutines.flow.FlowCollector<Any?> {

    /**
     * Only 0 to 5 have their own branch; any other value falls to the UiState branch.
     */
    private val kind: Int
    private val next: FlowCollector<Any?>

    constructor(next: FlowCollector<Any?>, kind: Int) {
        this.kind = kind
        this.next = next
    }

    // The repository is not used; this always maps lists of models.
    constructor(next: FlowCollector<Any?>, repository: ProductDetailRepository) : this(next, 0)

    override suspend fun emit(value: Any?) {
        // For kinds 2, 4, 5 and the default, a value of another type fails its cast with
        // ClassCastException before anything is forwarded.
        when (kind) {
            0 -> next.emit(ModelMapper.toSearchTermComponents(value as List<SearchTermDto>))
            // For kinds 1 and 3, values that are not a ScrollToTop are dropped, not forwarded.
            1 -> if (value is ScrollToTop) next.emit(value)
            2 -> next.emit((value as SuperAppUiState).liveSuperAppUiModelList)
            3 -> if (value is ScrollToTop) next.emit(value)
            4 -> {
                // Unwraps a stored data state, rethrowing a failed read.
                val state = value as DataState
                if (state is ReadFailure) {
                    throw state.error
                }
                // A state that is neither a failure nor ready is never forwarded: pending and
                // closed states raise IllegalStateException, and any other subtype raises
                // MissingBranchException.
                if (state !is DataReady) {
                    if (state is PendingState || state is ClosedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw MissingBranchException(0)
                }
                next.emit(state.value)
            }
            5 -> next.emit((value as PolicyViewState).cookiePolicyUrl)
            else -> {
                var state = value as UiState
                // The flag stays true once set; otherwise it turns true only when city and county
                // are both chosen, e.g. false with a city and a null county stays false.
                val shouldShow = state.shouldShowGroup or (state.selectedCity != null && state.selectedCounty != null)
                // copy keeps every other field as it was.
                next.emit(state.copy(shouldShowGroup = shouldShow))
            }
        }
    }
}
