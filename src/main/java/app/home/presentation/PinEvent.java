/*
 * Marker interface with no members; PinClicked is one implementation.
 */
package app.home.presentation;

public interface PinEvent {
}
