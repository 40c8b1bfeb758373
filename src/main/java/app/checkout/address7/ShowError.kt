/*
 * One-off effect, emitted once per OnShowError action, carrying its message.
 */
package app.checkout.address7

data class ShowError(val message: String) : AddressEffect
