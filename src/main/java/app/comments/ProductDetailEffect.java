/*
 * Empty marker interface with no members declared.
 */
package app.comments;

public interface ProductDetailEffect {
}
