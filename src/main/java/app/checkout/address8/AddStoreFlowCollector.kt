/*
 * Picks one flow from the fragment's state by caseIndex (0 view state, 1 events, any other value
 * actions) and collects it with collectLatest into AddressFormStateObserver.
 */
package app.checkout.address8

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AddStoreAddressFragment.collectAddStoreFlow(caseIndex: Int) {
    when (caseIndex) {
        0 -> state().viewStateFlow.collectLatest(AddressFormStateObserver(0, null, this))
        1 -> state().eventFlow.collectLatest(AddressFormStateObserver(1, null, this))
        else -> state().actionFlow.collectLatest(AddressFormStateObserver(2, null, this))
    }
}
