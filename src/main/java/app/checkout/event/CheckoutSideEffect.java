package app.checkout.event;

/**
 * Has no members. It only tags types.
 */
public interface CheckoutSideEffect {
    // Empty interface
}
