package app.contact;

/**
 * Marker interface with no members.
 */
public interface ContactMarker {
}
