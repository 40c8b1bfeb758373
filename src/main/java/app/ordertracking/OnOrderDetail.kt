package app.ordertracking

/**
 * Carries each entered value alongside the validity flag computed for it; isEmail is passed as
 * given.
 */
data class OnOrderDetail(val isEmail:Boolean,val email:String,val isEmailValid:Boolean,
                    val isPhoneValid:Boolean, val isOrderNumberValid:Boolean,
                    val orderNumber:String,val phone:String):OrderTrackingEvent {
    /** isEmail under the name the view model reads it by. */
    val isEmailVerified: Boolean get() = isEmail
}
