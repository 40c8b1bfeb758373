/*
 * Empty marker interface; it declares no members and carries no behavior itself.
 */
package app.collection.detail;

public interface UiMarker {
}
