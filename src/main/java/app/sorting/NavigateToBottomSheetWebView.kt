/*
 * A UI event that carries the sorting info URL for the bottom sheet.
 */
package app.sorting

data class NavigateToBottomSheetWebView(
    val sortingInfoUrl: String,
) : UiEvent
