/*
 * Empty marker interface; it declares no members implementers must provide.
 */
package app.favorite.ui;

public interface TabEvent {}
