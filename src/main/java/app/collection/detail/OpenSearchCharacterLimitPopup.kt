package app.collection.detail

/**
 * Shown when a submitted search has one or two characters, below the three-character minimum.
 */
data class OpenSearchCharacterLimitPopup(
    val description: String,
    val positiveText: String
) : NavigationEvent
