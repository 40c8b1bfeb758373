/*
 * Marker type for user actions, such as a question selection or a date tap.
 */
package pelriro;

public interface UiEvent {
}
