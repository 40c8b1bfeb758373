package pelsabex.wishlist

/** What the wish list screen does: started, or one of its buttons tapped. */
sealed interface WishListAction

/** The screen started (again). */
object ScreenStarted : WishListAction

/** A tap on one of the screen's buttons. */
sealed interface ComponentAction : WishListAction {
    /** Leave the wish list and go on shopping from the home page. */
    object ContinueToHomePageClicked : ComponentAction

    /** Move the wish list into the basket and open it. */
    object GoToShoppingCartClicked : ComponentAction
}

/** What the wish list's view model is told. */
sealed interface AddressListEvent

/** Load the wish list again. */
object ReloadEvent : AddressListEvent

/** Hide the bottom navigation bar while the wish list shows. */
object HideBottomNavEvent : AddressListEvent

/** Move the wish list into the basket. */
object CancelEvent : AddressListEvent

/** The screen reloads its list. */
object ReloadUiEvent : UiEvent

/** Open the basket. */
object NavigateToBasket : UiEvent

/** Open the home page. */
object NavigateToHome : UiEvent

/** The wish list's products are no longer to be had. */
object ProductNotFound : UiEvent

/** Show the wish list's info messages. */
data class ShowWishListInfo(val tIFMWishListInfoMessages: ArrayList<String>) : UiEvent
