package addaddress

import app.analytics.fragment.BaseFragment
import app.common2.ParameterUtils
import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/**
 * The add-address screen for a delivery type, under the name and argument names its callers use:
 * [onSaveClick] gets a newly saved address, [onSelectAddress] an edited one, and [isMPStore] is the
 * store options list's flag. The screens are picked by ParameterUtils.createAddressScreen.
 */
fun createAddressScreen(
    deliveryType: String,
    address: AddressUiModel?,
    onSaveClick: (AddressUiModel) -> Unit,
    onSelectAddress: (AddressUiModel) -> Unit,
    isMPStore: Boolean?,
): BaseFragment = ParameterUtils.createAddressScreen(
    deliveryType, address, onSaveClick, { selected: AddressUiModel? -> selected?.let(onSelectAddress) }, isMPStore
)
