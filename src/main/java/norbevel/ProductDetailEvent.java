/*
 * Marker type for the one-shot screen events that ProductDetailEventHandler dispatches on. It
 * declares no members.
 */
package norbevel;

public interface ProductDetailEvent {}
