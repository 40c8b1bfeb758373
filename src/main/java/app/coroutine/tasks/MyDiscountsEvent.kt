package app.coroutine.tasks

/** What the discounts view model sends its fragment once, through its events channel. */
sealed interface MyDiscountsEvent {
    object BackPress : MyDiscountsEvent

    object OpenTrackOrder : MyDiscountsEvent

    data class GoToCoupon(val couponCode: String) : MyDiscountsEvent

    data class NavigateToDeeplink(val deeplinkUrl: String) : MyDiscountsEvent
}
