/*
 * Checkout event with a nullable address and the id of the chosen delivery method.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowAddPickPointDialog(
    val address: AddressUiModel?,
    val deliveryMethodId: Long
) : CheckoutEvent
