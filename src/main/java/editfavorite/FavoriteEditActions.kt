package editfavorite

/** The add-to-collection button: the collections open once the customer is signed in. */
data object LoginRequiredAction : FavoriteEditAction

/** The delete button: ask before removing the selected favourites. */
data object DeleteSelectedClick : FavoriteEditAction

/** The delete was confirmed: remove the selected favourites. */
data object DeleteConfirmedAction : FavoriteEditAction

/** The cancel-selection button. */
data object DeselectAllAction : FavoriteEditAction

/** The select-all check box was set to [isChecked]. */
data class SelectAllAction(val isChecked: Boolean) : FavoriteEditAction

/** The list's end was reached: the next page of favourites. */
data object LoadMoreAction : FavoriteEditAction

/** The sign-in screen answered; [isLoggedIn] tells whether the customer signed in. */
data class LoginResultAction(val isLoggedIn: Boolean) : FavoriteEditAction

/** Show the customer's collections to add the selection to. */
data class OpenSimplifiedCollections(val collections: Any?) : FavoriteEditEvent

/** Open the sign-in screen first. */
class AuthTabsRequested : FavoriteEditEvent

/** Open the create-collection sheet with the selected favourites. */
data class OpenCreateCollection(val items: Any?) : FavoriteEditEvent
