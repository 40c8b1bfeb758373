/*
 * An empty marker interface; implementing it, as BaseComponent does, adds no members.
 */
package app.di;

public interface ComponentMarker {
}
