/*
 * Routes a location picked in a selection sheet to the fragment's view model: index 0 sends
 * OnCountrySelected, and any other index sends OnItemSelect.
 */
package checkout.address.ui

import app.checkout.address.OnItemSelect
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

class SelectionEventHandler(
    private val fragment: AddBillingAddressFragment,
    private val index: Int
) : (LocationEntityUiModel) -> Unit {

    override fun invoke(it: LocationEntityUiModel) {
        when (index) {
            0 -> fragment.viewModel.onEvent(OnCountrySelected(it))
            else -> fragment.viewModel.onEvent(OnItemSelect(it))
        }
    }
}
