/*
 * Screen strings: title, date info, empty-state texts and filter button labels.
 */
package norbevel

data class NorbeVelViewState(
    val title: String,
    val dateInfo: String,
    val emptyTitleText: String,
    val emptyButtonText: String,
    val clearFilterButtonText: String,
    val applyFilterButtonText: String
)
