/*
 * Marker type, with no members, for the effects AddressEventCollector dispatches on.
 */
package app.address2;

public interface AddressEffect {
}
