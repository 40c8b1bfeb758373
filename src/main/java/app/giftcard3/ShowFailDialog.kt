/*
 * Event carrying the add dialog's error message for display.
 */
package app.giftcard3

data class ShowFailDialog(val errorMessage: String) : GiftCardAction
