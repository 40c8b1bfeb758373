/*
 * A view event that asks for a pop-up showing these two texts.
 */
package app.checkout.orderlist

data class ShowPopUpDialog(
    val positiveButtonText: String,
    val characterWarnText: String
) : ViewEvent
