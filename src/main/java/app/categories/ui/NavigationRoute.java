/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package app.categories.ui;

public interface NavigationRoute {
}
