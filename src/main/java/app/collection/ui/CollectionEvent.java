/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.collection.ui;

public interface CollectionEvent {}
