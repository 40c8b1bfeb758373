/*
 * Abstract event type; the handler sends its instances that no earlier branch matched to the order
 * list.
 */
package orderconfirmation;

public abstract class CheckoutEventBase implements CheckoutEvent {
}
