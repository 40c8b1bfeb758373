/*
 * Return click event carrying the text of the next-option button.
 */
package app.checkout.returns

data class OnNextReturnOptionClick(val buttonText: String) : ReturnClickEvent
