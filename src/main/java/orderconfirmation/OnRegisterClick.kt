/*
 * Click marker that onEvent turns into NavigateToRegister plus an analytics event.
 */
package orderconfirmation

data class OnRegisterClick(val eMail: String) : CheckoutMarker
