package app.collection.detail

/**
 * Carries both the raw and the encoded share URL, taken from the current UI state.
 */
data class OpenSharedUrlBottomSheet(
    val title: String,
    val url: String,
    val encodedShareUrl: String
) : NavigationEvent
