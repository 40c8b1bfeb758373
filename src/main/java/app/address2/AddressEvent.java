/*
 * Marker type, with no members, for the events handed to PickPointViewModel.onEvent.
 */
package app.address2;

public interface AddressEvent {
}
