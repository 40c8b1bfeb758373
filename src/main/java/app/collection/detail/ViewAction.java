/*
 * Marker interface for actions sent to the view model's handleEvent, such as RefreshEvent and
 * ShareLayoutClick.
 */
package app.collection.detail;

public interface ViewAction {
}
