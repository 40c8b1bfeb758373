/*
 * Empty marker type that the event handler casts each incoming event to.
 */
package orderconfirmation;

public interface CheckoutEvent {
}
