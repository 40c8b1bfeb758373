/*
 * Marker type with no members, implemented by SetResultSuccess and cast by OrderTrackingNavigation
 * to its error event.
 */
package app.auth3;

public interface SetResult {
}
