package app.address2;

/**
 * Marker type with no members, used to tag UI actions.
 */
public interface AddressUiAction {
}
