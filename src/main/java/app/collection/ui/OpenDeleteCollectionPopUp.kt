package app.collection.ui

/**
 * Delete dialog event; isAllCollection is true only with the whole-collection prompt text.
 */
data class OpenDeleteCollectionPopUp(
    val isAllCollection: Boolean,
    val description: String,
    val positiveText: String,
    val negativeText: String
) : CollectionEvent2
