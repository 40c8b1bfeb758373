package app.auth3;

/**
 * Marker type with no members. Implementers are told apart by class.
 */
public interface CheckoutEffect {
}
