package app.checkout.event;

/**
 * Has no members. It only groups the event types.
 */
public interface CheckoutEvent {
    // Marker interface for checkout-related events
}
