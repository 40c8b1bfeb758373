/*
 * Marker type with no members that makes a click event also a ReturnAction; RefundOptionClick and
 * UpdateBankAccount implement it.
 */
package app.checkout.returns;

public interface ReturnClickEvent extends ReturnAction {
}
