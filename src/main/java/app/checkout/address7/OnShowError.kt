/*
 * Action that makes the view model emit ShowError with this message.
 */
package app.checkout.address7

data class OnShowError(val message: String) : AddressEvent
