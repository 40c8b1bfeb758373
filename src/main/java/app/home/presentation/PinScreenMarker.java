/*
 * Empty marker interface that declares no members.
 */
package app.home.presentation;

public interface PinScreenMarker {
}
