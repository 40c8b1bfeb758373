/*
 * Sort choice from the sort screen; the fragment sends it only when all three strings are
 * non-empty.
 */
package app.comments

data class OnSortSelected(
    val sortFilterKey: String,
    val sortFilterType: String,
    val sortFilterValue: String
) : ClickCallback
