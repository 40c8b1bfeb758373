/*
 * A coupon entry decoded with kotlinx.serialization from basket data; every property is nullable
 * and defaults to null, so a payload that omits any key still decodes, with that property left
 * null.
 */
package checkout.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Coupons(
    @SerialName("title")
        val title: String? = null,
    @SerialName("couponCode")
        val couponCode: String? = null,
    @SerialName("endDate")
        val endDate: String? = null,
    @SerialName("offerText")
        val offerText: String? = null,
    @SerialName("isAutoApply")
        val isAutoApply: Boolean? = null,
    @SerialName("isApplied")
        val isApplied: Boolean? = null,
    @SerialName("alertMessage")
        val alertMessage: String? = null,
    
    )
