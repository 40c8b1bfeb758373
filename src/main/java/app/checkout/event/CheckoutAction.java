package app.checkout.event;

/**
 * Has no members. It only groups the action types.
 */
public interface CheckoutAction {
    // marker interface
}
