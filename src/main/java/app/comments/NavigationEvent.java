/*
 * Common marker type for every event that the comments screen's effect handler dispatches on.
 */
package app.comments;

public interface NavigationEvent {
}
