/*
 * Empty marker type with no members and no supertype.
 */
package app.checkout.returns;

public interface OrderReturnAction {
}
