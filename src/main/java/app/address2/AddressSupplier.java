/*
 * Produces address data for PickPointViewModel, with the index picking the source. Index 0 asks
 * the address repository for a flow built from the current address and the phone settings in the
 * UI state. Any other index returns the view model formatter's output.
 */
package app.address2;

import app.remote.AddressRepository;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddressSupplier implements Function0 {
    public final int index;
    public final PickPointViewModel viewModel;

    public AddressSupplier(PickPointViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                PickPointViewModel pickPointViewModel = viewModel;
                AddressRepository addressRepository = pickPointViewModel.addressRuleProvider;
                MutableStateFlow state = pickPointViewModel.mutableState;
                AddressUiModel address = pickPointViewModel.address;

                // An address whose customerAddressId is 0 or less is passed as null; for example,
                // id 0 gives null and id 12 passes the address itself. The state value is read
                // separately for each of the three settings.
                return addressRepository.buildAddressFlow(address.customerAddressId <= 0L ? null : address, 30L, ((UiState) state.getValue()).isGeoBlockingEnabled, ((UiState) state.getValue()).phonePattern, ((UiState) state.getValue()).phoneRegex);
            }
            default: {
                return viewModel.addressFormatter.format();
            }
        }
    }
}
