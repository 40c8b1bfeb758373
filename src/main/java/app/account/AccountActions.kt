package app.account

import app.accountmodel.CouponCode

/** The log-out confirmation (MenuItemAction's index 4). */
object BasketArgs : Loggable2

/** Shows the bottom bar again. */
object AmountInfoDto : Loggable2

/** The account screen's taps and requests, as the screen sends them. */
sealed interface Action : Loggable2 {
    /** Records the label of the tapped menu entry. */
    data class CheckCoupon(val code: CouponCode) : Action
    data object InitGetRegister : Action
    data object ProfileInfoClick : Action
    data object HelpClick : Action
    data object LanguageAndRegionClick : Action
    data object OnLogoutClick : Action
    data object MoneyCardBtnClick : Action
    data object MyAddressesClick : Action
    data object GiftCardBtnClick : Action
    data object NotificationClick : Action
    data object OnMyPasswordChangeClicked : Action
    data object GoToCardsBtnClick : Action
}

sealed interface MyAccountOnClickActions : Loggable2 {
    data object OnMyOrdersAndReturnsClicked : MyAccountOnClickActions
    data object OnMyRatingsClicked : MyAccountOnClickActions
    data object OnMyDiscountsClicked : MyAccountOnClickActions
}

/** What the view model tells the screen. */
sealed interface AccountEvent {
    data class PaymentStateLoaded(val state: Any?) : AccountEvent
    data object LoggedOut : AccountEvent
    /** A menu tap that opens another screen. */
    data class MenuClicked(val action: Loggable2) : AccountEvent
}
