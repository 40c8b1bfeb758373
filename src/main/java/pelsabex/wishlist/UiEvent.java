/*
 * Empty marker interface that gives UI event types a common type.
 */
package pelsabex.wishlist;

public interface UiEvent {
}
