/*
 * Effect whose address rules collectResources loads after an insert, then dismisses.
 */
package checkout.address.ui

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnBillingAddressInsert(
    val address: AddressUiModel
) : AddressEffect
