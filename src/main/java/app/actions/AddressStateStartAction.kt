package app.actions

import app.feature.state.UiState
import app.feature.state.UpdateStoreAddressViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The store address sheet's state on its first collection: the address the sheet was opened with. */
class AddressStateStartAction(private val viewModel: UpdateStoreAddressViewModel) : suspend (FlowCollector<UiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState>) {
        viewModel.uiState.value = UiState(viewModel.address)
    }
}
