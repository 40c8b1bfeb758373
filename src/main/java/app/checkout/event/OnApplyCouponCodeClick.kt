package app.checkout.event

//Basket Coupon
data class OnApplyCouponCodeClick(val couponCode: String) : CheckoutEvent
