/*
 * Common type of the events UiEventSuspendLambda dispatches on, such as RevertStatusFavorite.
 */
package app.productdetail;

public interface UiEvent {
}
