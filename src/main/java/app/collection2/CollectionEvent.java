/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.collection2;

public interface CollectionEvent {
}
