/*
 * Holds the coupon lists the coupon screen shows, split by whether each coupon applies.
 */
package app.checkout2

import com.lcw.feature.checkout.domain.model.basket.CouponUIModel

data class CouponsUIState(
    @JvmField val applicableCoupons: List<CouponUIModel>,
    @JvmField val notApplicableCoupons: List<CouponUIModel>,
)
