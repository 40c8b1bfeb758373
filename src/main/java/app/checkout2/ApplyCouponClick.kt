/*
 * Carries the coupon code a user asked to apply as a coupon action.
 */
package app.checkout2

data class ApplyCouponClick(val couponCode: String) : CouponAction {
    override fun toString(): String = "OnApplyClick(couponCode=$couponCode)"
}
