package app.store.map;

/**
 * Common type for events sent to the store map view model.
 */
public interface StoreEvent {
}
