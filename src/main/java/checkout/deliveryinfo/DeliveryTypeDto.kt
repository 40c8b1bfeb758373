/*
 * One delivery option: name, description, fee as a number and as a string, an integer type, and
 * info entries, all nullable.
 */
package checkout.deliveryinfo

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTypeDto(
    val deliveryDescription: String? = null,
    val deliveryFee: Double? = null,
    val deliveryFeeStr: String? = null,
    val deliveryInfo: ArrayList<DeliveryInfoDto>? = null,
    val deliveryName: String? = null,
    val type: Int? = null
)
