package app.deeplink

/**
 * Asks for the super-app overview tooltip, shown once.
 */
data object ShowOverviewTooltip : SuperAppCallback
