/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package app.product.state;

public interface ProductContent {
}
