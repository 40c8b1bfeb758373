package app.deeplink

/**
 * Effect that closes the main activity.
 */
data object DismissEffect : SuperAppMarker
