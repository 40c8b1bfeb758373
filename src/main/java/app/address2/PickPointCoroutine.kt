/*
 * Each extension launches one coroutine in the receiver scope that collects a flow from the
 * fragment and hands every value to a handler. Because of collectLatest, work still running for an
 * older value is cancelled when a newer one arrives. Each coroutine lives until the scope is
 * cancelled.
 */
package app.address2

import app.view2.textChanges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * debounce(200L) emits a value only after 200 ms with no newer one, so quick typing leads to a
 * single search.
 */
fun CoroutineScope.onSearchInputDebouncedCoroutine(fragment: PickPointMapFragment) = launch {
    fragment.binding.etSearchPickPoint.textChanges().debounce(200L).collectLatest { addressId ->
        pickPointSearchCoroutine(fragment, addressId)
    }
}

fun CoroutineScope.onStateCollectionCoroutine(fragment: PickPointMapFragment) = launch {
    fragment.viewModel.uiState.collectLatest { state ->
        updateUiJob(fragment, state)
    }
}

fun CoroutineScope.onLocationsStateCollection(fragment: PickPointMapFragment) = launch {
    fragment.viewModel.locationsState.collectLatest { addrState ->
        handleLocationsState(fragment, addrState)
    }
}
fun CoroutineScope.onEventCollection(fragment: PickPointMapFragment) = launch {
    fragment.viewModel.events.collectLatest { event ->
        handlePickPointEvent(fragment, event)
    }
}
