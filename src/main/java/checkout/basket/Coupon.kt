package checkout.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A coupon that a basket or checkout request carries: its code, as the basket's coupons
 * (Coupons.couponCode) give it.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.basket.Coupon")
data class Coupon(
    val couponCode: String? = null
)
