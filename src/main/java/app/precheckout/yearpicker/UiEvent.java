/*
 * Marker type for events the year picker screen sends; declares no members.
 */
package app.precheckout.yearpicker;

public interface UiEvent {
}
