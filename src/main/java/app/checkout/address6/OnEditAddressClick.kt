/*
 * Carries the address whose edit control was tapped, routed to an edit screen.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnEditAddressClick(val address: AddressUiModel) : ViewAction
