package app.checkout.event;

/**
 * Has no methods. It only groups the event types (and holds the Dismiss event).
 */
public interface CheckoutEvent {
    // Marker interface for checkout-related events

    /** The sheet was dismissed. */
    final class Dismiss implements CheckoutEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }
    }
}
