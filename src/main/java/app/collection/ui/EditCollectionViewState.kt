/*
 * Holds the display values for the edit-collection toolbar and button bar: the title, the button
 * labels, and each button's visibility and enabled flags.
 */
package app.collection.ui

data class EditCollectionViewState(
    val title: String,
    val firstButtonText: String,
    val secondButtonText: String,
    val secondButtonVisibility: Boolean,
    val firstButtonEnabled: Boolean,
    val secondButtonEnabled: Boolean,
    val deleteCollectionButtonText: String,
    val deleteCollectionButtonVisibility: Boolean,
    val closeButtonText: String,
)
