package app.collection.ui

/**
 * One-shot event carrying a localized message for the screen to show as a toast.
 */
data class ShowCustomToast(
    val message: String
) : CollectionEvent2
