package app.checkout2

/**
 * Both lists start empty and are replaced together after each successful basket reload.
 */
data class CouponsUIState(
    val applicableCoupons: List<CouponUIModel>,
    val notApplicableCoupons: List<CouponUIModel>,
)
