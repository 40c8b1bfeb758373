package app.checkout.address8;

/**
 * Sent one time from the view model to the view through effects. Marker type with no members;
 * it only groups the screen's event classes.
 */
public interface ViewEvent {
}
