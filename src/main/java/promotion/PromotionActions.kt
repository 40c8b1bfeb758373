package promotion

/** Told when a promotion's coupon code is tapped. */
interface PromotionActions {
    fun onCouponCodeClicked(couponCode: String)
}
