/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package orderconfirmation;

public interface CheckoutMarker {
}
