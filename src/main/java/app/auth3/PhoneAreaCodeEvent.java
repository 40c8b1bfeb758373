package app.auth3;

/**
 * Marker type with no members. It is implemented by ShowAreaCodeSelection.
 */
public interface PhoneAreaCodeEvent {
}
