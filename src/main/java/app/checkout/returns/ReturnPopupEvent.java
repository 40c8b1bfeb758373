/*
 * Marker type with no members joining ReturnOptionEvent and ReturnAction; DeleteBankAccountPopup
 * and EditRefundPlan implement it, so each can be handled as either.
 */
package app.checkout.returns;

public interface ReturnPopupEvent extends ReturnOptionEvent, ReturnAction {
}
