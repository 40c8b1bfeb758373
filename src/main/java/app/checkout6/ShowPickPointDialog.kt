/*
 * Effect with an optional address, its type and a delivery method id for a pick point dialog.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowPickPointDialog(
    val address: AddressUiModel?,
    val type: AddressType,
    val deliveryMethodId: Long
) : CheckoutEffect
