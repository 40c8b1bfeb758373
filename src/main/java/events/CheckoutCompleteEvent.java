package events;

/**
 * Something that names itself by a key (app.callbacks.AsyncSlot gives every instance the same one).
 */
public interface CheckoutCompleteEvent {
    Object getKey();
}
