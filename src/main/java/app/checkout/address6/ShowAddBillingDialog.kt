/*
 * Checkout event that opens the billing dialog, carrying a nullable address.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowAddBillingDialog(val address: AddressUiModel?) : CheckoutEvent
