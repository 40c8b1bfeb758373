/*
 * A screen action asking to remove a coupon, carrying its code.
 */
package app.checkout2

data class OnRemoveClick(val couponCode: String) : CouponAction
