/*
 * Marker interface with no members, implemented by ComponentHasPin, ItemClick and ItemPinClick.
 */
package app.home.presentation;

public interface PinComponentEvent {
}
