package app.checkout.address8;

/**
 * Marker type with no members. It only groups the screen's event classes.
 */
public interface ViewEvent {
}
