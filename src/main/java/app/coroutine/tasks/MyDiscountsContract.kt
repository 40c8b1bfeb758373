package app.coroutine.tasks

/** What the user does on the discounts screen. */
interface MyDiscountsAction {
    object BackClicked : MyDiscountsAction

    object TrackOrderClicked : MyDiscountsAction

    data class CouponClicked(val couponCode: String) : MyDiscountsAction

    data class DeeplinkClicked(val deeplinkUrl: String) : MyDiscountsAction
}

/** What the discounts view model asks its screen to do once. */
interface MyDiscountsEffect
