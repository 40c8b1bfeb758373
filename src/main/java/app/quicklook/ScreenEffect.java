/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.quicklook;

public interface ScreenEffect {
}
