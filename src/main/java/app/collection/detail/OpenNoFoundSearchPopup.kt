package app.collection.detail

/**
 * Popup texts arrive already resolved, so the screen does no string lookup.
 */
data class OpenNoFoundSearchPopup(
    val title: String,
    val description: String,
    val positiveText: String,
) : NavigationEvent
