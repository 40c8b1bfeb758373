package app.checkout.event

import app.spinner.SpinnerItem

// The actions that BasketFragment sends to ShoppingCartViewModel.onAction, under the names the
// fragment uses.

/** The screen started: the basket is (re)loaded. */
object CargoDtoCompanion : CheckoutEvent

/** The screen stopped. */
object GetCardPointRequest : CheckoutEvent

/** The close icon of the header. */
object OnCloseClick : CheckoutEvent

/** The empty-basket area or the cancel button. */
object WarningMessages : CheckoutEvent

/** The upper separator row. */
object ListItemSeparatorModel : CheckoutEvent

/** The add-to-cart button. */
object NullObjectLoader : CheckoutEvent

/** The buy-now button. */
object SelectionInfo : CheckoutEvent

/** The recommendations area. */
object OnRecommendationClick : CheckoutEvent

/** The checkout button or the badge. */
object SubmitBasketRequest : CheckoutEvent

/** The lower separator row or the retry button: the basket is loaded again. */
object OnRetryClick : CheckoutEvent

/** The no-stock dialog's "Remove and continue": the cart's sold-out lines are deleted. */
object DeleteNoStockItems : CheckoutEvent

/** The close image of the search row. */
object ItemShowRequest : CheckoutEvent

/** The first check box of the empty-state area. */
data class CheckBoxOneAction(val isChecked: Boolean) : CheckoutEvent

/** The second check box of the empty-state area. */
data class CheckBoxSecondAction(val isChecked: Boolean) : CheckoutEvent

/** The search field's text (never null). */
data class OnSearchTextChanged(val text: String) : CheckoutEvent

/** The item picked in the empty-state spinner. */
data class OnSpinnerItemSelected(val item: SpinnerItem?) : CheckoutEvent

/** The shared result that another screen set under "KEY_SET_RESULT": its SHARE_RESULT_ID. */
data class FormOneRequest(val id: String) : CheckoutEvent
