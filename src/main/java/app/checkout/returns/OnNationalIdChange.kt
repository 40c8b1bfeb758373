/*
 * Return click event carrying the national ID text as entered.
 */
package app.checkout.returns

data class OnNationalIdChange(val text: String) : ReturnClickEvent
