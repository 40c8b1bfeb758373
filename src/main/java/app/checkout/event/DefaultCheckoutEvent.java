/*
 * Stateless checkout event shared through its single INSTANCE.
 */
package app.checkout.event;

public final class DefaultCheckoutEvent implements CheckoutEvent {
    public static final DefaultCheckoutEvent INSTANCE = new DefaultCheckoutEvent();
}
