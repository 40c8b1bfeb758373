/*
 * Marker interface with no members, implemented by events such as NavigateToProductDetail and
 * SmoothScrollToPosition.
 */
package app.quicklook;

public interface UiEvent {
}
