/*
 * Serializable split of a customer's coupons into applicable and non-applicable lists, all
 * optional.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class BasketCoupons(
    val customerId: String? = null,
    val applicableCoupons: List<Coupons>? = null,
    val notApplicableCoupons: List<Coupons>? = null
)
