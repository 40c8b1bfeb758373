/*
 * Marker type for checkout effects; it declares no members.
 */
package app.checkout6;

public interface CheckoutEffect {
}
