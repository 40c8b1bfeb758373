package app.collection.ui

/**
 * Immutable snapshot of the screen's texts, visibility flags and enabled flags.
 */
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
) {
    /** The texts, flags and visibilities under the names the state binder reads them by. */
    val removeAllButtonText: String get() = firstButtonText
    val deleteButtonText: String get() = secondButtonText
    val removeAllEnabled: Boolean get() = firstButtonEnabled
    val addSelectedEnabled: Boolean get() = secondButtonEnabled
    val removeAllVisibility: Boolean get() = secondButtonVisibility

    /** copy under the names the view model updates the selection's buttons by. */
    fun copy(
        description: String,
        deleteButtonText: String = secondButtonText,
        buttonVisibility: Boolean = secondButtonVisibility,
        deleteButtonVisibility: Boolean = deleteCollectionButtonVisibility,
    ): EditCollectionViewState = copy(
        firstButtonText = description,
        secondButtonText = deleteButtonText,
        secondButtonVisibility = buttonVisibility,
        deleteCollectionButtonVisibility = deleteButtonVisibility,
    )
}
