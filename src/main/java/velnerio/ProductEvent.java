/*
 * Marker type with no members for events posted to the view model, such as the preview button and
 * small-preview clicks.
 */
package velnerio;

public interface ProductEvent {
}
