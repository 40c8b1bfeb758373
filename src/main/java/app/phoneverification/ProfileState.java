/*
 * Marker interface with no members, used as a profile state type.
 */
package app.phoneverification;

public interface ProfileState {
}
