/*
 * Empty marker type implemented by the navigation and favorite-status events.
 */
package productlist;

public interface ScreenEvent {
}
