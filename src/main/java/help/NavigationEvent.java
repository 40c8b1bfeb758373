/*
 * Marker interface with no members, usable only as a shared type.
 */
package help;

public interface NavigationEvent {
}
