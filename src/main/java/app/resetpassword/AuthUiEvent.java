/*
 * Marker type for authentication UI events; it declares no members.
 */
package app.resetpassword;

public interface AuthUiEvent {

}
