/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.calberel;

public interface ProductDetailAction {
}
