package app.contact;

/**
 * Marker interface with no members: the contact information screen's click events, which its view
 * model handles.
 */
public interface ContactMarker {
}
