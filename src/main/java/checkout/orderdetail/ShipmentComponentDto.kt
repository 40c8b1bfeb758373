/*
 * Seven optional shipment flags, each with three states: true, false, or null when the input omits
 * it.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentComponentDto(
    val isCancellable: Boolean? = null,
    val isReturnable: Boolean? = null,
    val isDownloadBillingActive: Boolean? = null,
    val isReshippable: Boolean? = null,
    val isWelteNixActive: Boolean? = null,
    val isDortaVanCancellable: Boolean? = null,
    val isReturnCancellable: Boolean? = null
)
