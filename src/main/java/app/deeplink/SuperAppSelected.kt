package app.deeplink

/**
 * Effect telling that the super app at index is now selected; null when the selection is unchanged.
 */
data class SuperAppSelected(val index: Int?) : SuperAppMarker
