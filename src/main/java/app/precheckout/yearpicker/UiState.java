/*
 * Marker type for states the year picker renders; declares no members.
 */
package app.precheckout.yearpicker;

public interface UiState {
}
