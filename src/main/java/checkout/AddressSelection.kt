package checkout

import app.checkout6.AddressType
import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/**
 * An address chosen on the checkout's address step (CheckoutLambda kind 27): the slot it fills, the delivery and
 * invoice addresses offered, and the chosen address's id.
 */
data class AddressSelection(
    val type: AddressType,
    val deliveryAddresses: List<AddressUiModel>,
    val invoiceAddresses: List<AddressUiModel>,
    val addressId: Long,
)

/** A message the checkout screen shows: its [text], and its [type] (6: choose a delivery address). */
data class CheckoutMessage(val text: String, val type: Int)
