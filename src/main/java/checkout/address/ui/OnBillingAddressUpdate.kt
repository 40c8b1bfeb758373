/*
 * Effect whose address rules collectResources loads after an update, then dismisses.
 */
package checkout.address.ui

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnBillingAddressUpdate(
    val address: AddressUiModel
) : AddressEffect
