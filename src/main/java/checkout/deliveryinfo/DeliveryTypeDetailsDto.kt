/*
 * Wraps the list of delivery types; both the list and its entries are nullable.
 */
package checkout.deliveryinfo

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTypeDetailsDto(
    val deliveryTypeList: ArrayList<DeliveryTypeDto?>? = null
)
